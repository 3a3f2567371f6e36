package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The registry of the program's parts under their names, with the texts of
 * unnamed/messages.properties and the settings of unnamed/settings.properties. A Java system
 * property of the same name overrides a setting.
 */
final public class AppContext {
	public AppContext() {
		InputStream in = AppContext.class.getResourceAsStream("settings.properties");
		try {
			settings.load(in);
			in.close();
		} catch (IOException e) {
			throw ErrorUtil.wrap("settings", e);
		}
	}

	public final void put(String name, Object part) {
		parts.put(name, part);
	}

	public final Object get(String name) {
		return parts.get(name);
	}

	/**
	 * Returns the part registered under name, or fails naming who asked for it.
	 */
	public final Object lookup(String where, String name) {
		Object part = parts.get(name);
		if (part == null) {
			throw new IllegalStateException(where + ": nothing registered under " + name);
		}
		return part;
	}

	private String setting(String name) {
		return System.getProperty(name, settings.getProperty(name));
	}

	public final String getVariant() {
		return setting("app.variant");
	}

	public final boolean useAlternateIcons() {
		return Boolean.parseBoolean(setting("app.icons.alternate"));
	}

	public final boolean isWarningEnabled() {
		return Boolean.parseBoolean(setting("app.warnings"));
	}

	/**
	 * Returns the setting as a number, 0 when it is unset.
	 */
	public final int getInt(String name) {
		String value = setting(name);
		return value == null ? 0 : Integer.parseInt(value.trim());
	}

	public final ImageIcon getIcon(String name) {
		return new ImageIcon(AppContext.class.getResource(name));
	}

	public final JButton createButton(int id) {
		return new JButton(text("button." + id));
	}

	/**
	 * Adds to the panel a button that runs the buy command with this context.
	 */
	public final JButton createExtraButton(BaseDialog dialog, JPanel panel) {
		PaymentCommandAction buy = new PaymentCommandAction();
		buy.context = this;
		buy.putValue(Action.NAME, text("buy"));
		JButton button = new JButton(buy);
		panel.add(button);
		return button;
	}

	public final String format(String section, String key, String[] args) {
		return MessageFormat.format(sectionText(section, key), (Object[]) args);
	}

	public static String sectionText(String section, String key) {
		return text(section + "." + key);
	}

	public static String text(String key) {
		return TEXTS.getString(key);
	}

	public static DateFormat dateFormat() {
		return new SimpleDateFormat("yyyy-MM-dd");
	}

	public static NumberFormat amountFormat() {
		return new DecimalFormat("#,##0.00");
	}

	public static String formatAmount(double amount) {
		return amountFormat().format(amount);
	}

	private static final ResourceBundle TEXTS = ResourceBundle.getBundle("unnamed.messages");
	private final Properties settings = new Properties();
	private final Map<String, Object> parts = new HashMap<String, Object>();
}
