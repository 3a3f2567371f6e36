/*
 * Builds the program's window and the parts it registers in AppContext. main reads the account
 * first, then creates the frame on the Swing event thread. The constructor registers the frame and
 * the licence, shop and product parts under fixed names before it creates the activation dialog,
 * which looks them up when shown. The frame's menu opens that dialog, and createProperty makes the
 * getting-started dialog on demand.
 */
package unnamed;

import bank.account.Account;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The program's window: the statements of the account read from the file named by the first
 * argument (none: an empty account), and a menu with Getting started and Activation.
 */
final public class MainFrame extends JFrame implements AlertFrame, Controller, MessageService {
	public static void main(String[] args) throws Exception {
		// The file is read on the main thread, so a read or parse error leaves main before any
		// window exists.
		final Account account = args.length > 0 ? Account.read(args[0]) : new Account();
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				new MainFrame(new AppContext(), account).setVisible(true);
			}
		});
	}

	MainFrame(AppContext context, Account account) {
		super(AppContext.text("main.t"));
		this.context = context;
		// The frame itself is registered twice, as the alert frame and as the message service.
		context.put("PROP_FRM_AF", this);
		context.put("PROP_MS_AMS", this);
		context.put("PROP_LK_LK", new License());
		OnlineShop shop = new OnlineShop();
		// One shop object serves under both names.
		context.put("PROP_ONLNSHP", shop);
		context.put("PROP_CMP_CP", shop);
		context.put("PROP_AOMDEFCD", new ProductInfo() {
		});

		AccountView view = new AccountView(context);
		view.setAccount(account);
		setContentPane(view);

		GettingStartedAction gettingStarted = new GettingStartedAction();
		// This action type keeps its AppContext in the field named properties rather than context.
		gettingStarted.properties = context;
		gettingStarted.putValue(Action.NAME, AppContext.text("main.start"));
		gettingStarted.putValue(Action.ACTION_COMMAND_KEY, "start");
		activationDialog = new ActivationDialog(context, this);
		JMenu menu = new JMenu(AppContext.text("main.menu"));
		menu.add(gettingStarted);
		menu.add(AppContext.text("main.activation")).addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The menu opens the dialog with an empty mode, whereas the activation-code button
				// uses "aA".
				activationDialog.setMode("");
				activationDialog.show();
			}
		});
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(menu);
		setJMenuBar(menuBar);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setSize(960, 360);
		setLocationRelativeTo(null);
	}

	@Override
	public final void setAlert(boolean alert) {
		// With alert true the title becomes text "main.t", a space, then text "main.alert". With
		// alert false it is text "main.t" alone.
		setTitle(AppContext.text("main.t") + (alert ? " " + AppContext.text("main.alert") : ""));
	}

	@Override
	public final void createProperty(String name) {
		// Only the getting-started dialog is created here. Any other name registers nothing, so a
		// later lookup of it fails.
		if ("PROP_GTTNGSTRTDLG".equals(name)) {
			context.put(name, new GettingStartedDialog(context, this));
		}
	}

	@Override
	public final void notifyActivationWarning() {
		JOptionPane.showMessageDialog(this, AppContext.text("main.warning"),
				AppContext.text("main.t"), JOptionPane.WARNING_MESSAGE);
	}

	private final AppContext context;
	final ActivationDialog activationDialog;
}
