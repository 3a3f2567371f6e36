package unnamed;

import java.util.Properties;

final public class PropertiesUtil {
	/**
	 * Returns the entries other than the name and company keys (texts af1 and af2).
	 */
	public static Properties extractDetails(Properties properties) {
		Properties details = new Properties();
		details.putAll(properties);
		details.remove(AppContext.text("af1"));
		details.remove(AppContext.text("af2"));
		return details;
	}
}
