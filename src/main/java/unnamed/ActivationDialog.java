/*
 * Runs the license activation dialog. The constructor builds a white grid-bag panel holding a
 * heading, an HTML message pane, an optional primary button, a scrollable text area for pasted
 * codes, and a row of tool buttons. show() re-reads the License state and the current mode on
 * every call, then picks one of three layouts: an editable entry view, a read-only "aA" view, or a
 * summary view with the entry area hidden. submitActivation() parses the text area as
 * java.util.Properties. For a registered account it first runs validateCode, then passes the
 * properties to License.activate and clears pending registration state whenever the attempt fails.
 */
package unnamed;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.io.ByteArrayInputStream;
import java.util.Date;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public final class ActivationDialog extends BaseDialog {
	@Override
	public final String getKey() {
		return "app.20";
	}

	/**
	 * Collaborators are fetched from the context before any widget is built, because the primary
	 * button comes from buttonFactory and the initial hint depends on account. The fields are
	 * therefore non-null for every later method.
	 */
	public ActivationDialog(AppContext pContext, Frame pParent) {
		super(pContext, pParent, AppContext.sectionText("app.20", "t"));
		msgService = (MessageService) pContext.lookup("RED.cnstr",
				"PROP_MS_AMS");
		account = (License) pContext.lookup("RED.cnstr",
				"PROP_LK_LK");
		buttonFactory = (ButtonFactory) pContext
				.lookup("RED.cnstr", "PROP_ONLNSHP");

		// Gaps are read once from the panel, so each row's insets below use the same spacing.
		int vgap = panel.getVerticalGap();
		int hgap = panel.getHorizontalGap();

		// base panel set up
		panel.setBorder(BorderFactory.createEtchedBorder());
		panel.setBackground(Color.white);

		// constraints struct
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.weightx = 1.0;
		// add notice label
		gbc.gridy = 0;
		gbc.fill = GridBagConstraints.NONE;
		// gbc is one shared object reused for every row. Each row must reset gridy, fill, insets
		// and anchor, or it inherits the previous row's values.
		gbc.insets = new Insets(0, hgap, 0, hgap);
		gbc.anchor = GridBagConstraints.WEST;

		// notice label
		noticeLabel = new JLabel(htmlPrefix + "<h3>" + AppContext.text("ap5.1")
				+ "</h3>");
		noticeLabel.setBackground(Color.white);
		panel.add(noticeLabel, gbc);

		// message editor pane
		gbc.gridy = 1;
		gbc.insets = new Insets(0, hgap, vgap, hgap);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		messagePane.setEditable(false);
		messagePane.setBackground(Color.white);
		panel.add(messagePane, gbc);

		// primary button
		gbc.gridy = 2;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(vgap, hgap, vgap, hgap);
		gbc.anchor = GridBagConstraints.CENTER;
		primaryButton = buttonFactory.createButton();
		primaryButton.setBackground(Color.white);
		// Records whether the factory-made button starts visible. show() restores this value on
		// the activated path after other paths hide the button.
		primaryVisible = primaryButton.isVisible();
		panel.add(primaryButton, gbc);

		// Only the "hlnnmpro" variant creates templateButton and secondaryButton. In show(), both
		// are read only under the same variant check, so they stay null otherwise.
		if ("hlnnmpro".equals(context.getVariant())) {
			templateButton = buttonFactory.createButton();
			templateButton.setBackground(Color.white);
			secondaryButton = buttonFactory.createButton();
			secondaryButton.setText("");
			if (context.useAlternateIcons())
				secondaryButton
						.setIcon(context.getIcon("_sva.png"));
			else
				secondaryButton.setIcon(context.getIcon("_sv.png"));
			secondaryButton.setMargin(new Insets(0, 0, 0, 0));
			secondaryButton.setToolTipText("");
		}

		// code text area
		gbc.gridy = 3;
		gbc.insets = new Insets(vgap, hgap, vgap, hgap);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// The initial hint follows the activation state at construction time. show() writes
		// codeHint back into the area on every call.
		if (account.isActivated()) {
			codeHint = AppContext.sectionText("app.20", "e3");
		} else {
			codeHint = AppContext.sectionText("app.20", "e3.2");
		}
		codeArea = new JTextArea(codeHint, 6, 30);
		codeArea.setBackground(Color.white);
		// Gray text marks the area's content as a hint rather than user input. The focus and
		// document listeners added below receive this dialog, so they can reach the area and the
		// hint.
		codeArea.setForeground(Color.gray);
		codeArea.setFont(new JLabel().getFont());
		// containers
		scrollPane = new JScrollPane(codeArea,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		panel.add(scrollPane, gbc);

		// finish off base panel initialization
		setContentPane(panel);

		codeArea.addFocusListener(new CodeFocusListener(this));
		codeArea.getDocument().addDocumentListener(new CodeDocumentListener(this));

		// tool buttons
		firstToolButton = context.createButton(4);
		firstToolButton.addActionListener(actionHandler);
		secondToolButton = context.createButton(5);
		secondToolButton.addActionListener(actionHandler);
		// The send and third tool buttons start hidden. setMode decides later which of the first
		// two is shown.
		secondToolButton.setVisible(false);

		thirdToolButton = context.createButton(10);
		thirdToolButton.addActionListener(actionHandler);
		thirdToolButton.setVisible(false);

		spacerLabel = new JLabel("     ");
		refreshButton = new JButton(AppContext.sectionText("app.20", "r"),
				context.getIcon("rk16.gif"));
		actionButton = new JButton(AppContext.sectionText("app.20", "an"),
				context.getIcon("rk16.gif"));
		helpButton = context.createButton(17);
		// The refresh button starts disabled. Nothing in this class enables it.
		refreshButton.setEnabled(false);
		refreshButton.addActionListener(new RefreshListener(this));
		actionButton.addActionListener(new ActionButtonListener(this));
		helpButton.addActionListener(new HelpListener(this));
		buttonPanel.add(actionButton);
		buttonPanel.add(helpButton);
		buttonPanel.add(refreshButton);
		buttonPanel.add(spacerLabel);
		buttonPanel.add(firstToolButton);
		buttonPanel.add(secondToolButton);
		buttonPanel.add(thirdToolButton);

		// The extra button is created last, after all other buttons are in buttonPanel, and is
		// given that panel. show() toggles its visibility together with the spacer.
		extraButton = context.createExtraButton(this, buttonPanel);
	}

	/**
	 * Mode "aE" shows the second tool button; any other value, including null, shows the first.
	 * The third tool button and the action button are always hidden here. Because show() reads
	 * mode, call setMode before show() for it to take effect.
	 */
	public final void setMode(String pMode) {
		boolean showSendToolBtn = false;
		boolean showResendToolBtn = false;
		mode = pMode;
		if ("aE".equals(mode)) {
			showSendToolBtn = true;
		} else {
			showResendToolBtn = true;
		}
		// buttons/controls
		secondToolButton.setVisible(showSendToolBtn);
		thirdToolButton.setVisible(false);
		firstToolButton.setVisible(showResendToolBtn);
		actionButton.setVisible(false);
	}

	/**
	 * Order inside show(): check the product entry, reset the primary button from the template,
	 * reset the title and hint, then choose a layout and set visibility. super.show() is called
	 * last, so the dialog appears only after all state is applied. A missing "PROP_AOMDEFCD" entry
	 * throws before anything changes.
	 */
	@Override
	public final void show() {
		ProductInfo product;
		if ((product = (ProductInfo) context.get("PROP_AOMDEFCD")) == null) {
			throw new RuntimeException("red.aMF null");
		}

		// inject dropdown button text
		if ("hlnnmpro".equals(context.getVariant())) {
			// Copies the template's text, icon, margin and tooltip on every show. This undoes any
			// earlier swap to secondaryButton's look made in "aE" mode.
			primaryButton.setText(templateButton.getText());
			primaryButton.setIcon(templateButton.getIcon());
			primaryButton.setMargin(templateButton.getMargin());
			primaryButton.setToolTipText(templateButton.getToolTipText());
		}

		// refresh view depending on modes
		setTitle(AppContext.sectionText("app.20", "t"));
		// Clears whatever the user typed last time. If an earlier show took the "aA" branch,
		// codeHint now holds that branch's text.
		codeArea.setText(codeHint);
		// Java binds && tighter than ||, so this reads (not confirmed and not registered) or mode
		// "aU". Mode "aU" opens the editable view whatever the account state.
		if (!account.isConfirmed() && !account.isRegistered()
				|| "aU".equals(mode)) {
			locked = false;
			initialized = true;
			scrollPane.setVisible(true);
			refreshButton.setVisible(true);
			helpButton.setVisible(true);
			spacerLabel.setVisible(true);
			extraButton.setVisible(true);
			// "aW" gets its own message only when already activated. A non-activated "aW" falls
			// through to the trial-expired and not-activated checks below.
			if ("aW".equals(mode) && account.isActivated()) {
				messagePane.setText(htmlPrefix + AppContext.sectionText("app.20", "e4"));
				primaryButton.setVisible(false);
				noticeLabel.setVisible(false);
			} else if ("aU".equals(mode)) {
				messagePane.setText(htmlPrefix + AppContext.sectionText("app.20", "e4.1"));
				primaryButton.setVisible(false);
				noticeLabel.setVisible(false);
			} else {
				// Trial expiry is checked before activation. An expired trial shows message "e6"
				// even when the account is not activated.
				if (account.isTrialExpired()) {
					messagePane.setText(htmlPrefix + AppContext.sectionText("app.20", "e6"));
					primaryButton.setVisible(false);
					noticeLabel.setVisible(false);
				}
				else if (!account.isActivated()) {
					messagePane.setText(htmlPrefix + AppContext.sectionText("app.20", "e4.2"));
					primaryButton.setVisible(false);
					noticeLabel.setVisible(false);
				}
				else {
					// reset primary button visibility
					primaryButton.setVisible(primaryVisible);
					// The heading is tied to the primary button's visibility, so both appear or
					// hide together.
					noticeLabel.setVisible(primaryVisible);
					// get expiry date
					Date exD;
					// An activated account must have an expiry date; a null date aborts show()
					// with a RuntimeException.
					if ((exD = account.getExpiryDate()) == null) {
						throw new RuntimeException("exD = null");
					}
					int timesActivated;
					String sInfo;
					// 0, 1 and larger counts each get their own text, and a count above 1 is
					// inserted into "3" (e.g. 4 gives "4"). Only a negative count reaches the "1"
					// text.
					if ((timesActivated = account.getActivationCount()) == 0) {
						sInfo = AppContext.sectionText("app.20", "0");
					}
					else if (timesActivated == 1) {
						sInfo = AppContext.sectionText("app.20", "2");
					}
					else if (timesActivated > 1) {
						sInfo = context.format("app.20",
								"3", new String[] {
										String.valueOf(timesActivated)
								});
					}
					else {
						sInfo = AppContext.sectionText("app.20", "1");
					}

					String sExpTxt, expOrRemain;
					// A count of zero or more selects the "e1"/"ap10.4" pair; a negative count
					// selects "e2"/"ap10.5". The pair fills two of the five "e5" placeholders.
					if (timesActivated >= 0) {
						sExpTxt = AppContext.sectionText("app.20", "e1");
						expOrRemain = AppContext.text("ap10.4");
					}
					else {
						sExpTxt = AppContext.sectionText("app.20", "e2");
						expOrRemain = AppContext.text("ap10.5");
					}

					if ("aE".equals(mode)) {
						messagePane.setText(htmlPrefix
										+ context.format("app.20","e5",
										new String[] {
												AppContext.text("ap10.1"),
												AppContext.text("ap10.2"),
												expOrRemain,
												sExpTxt,
												AppContext.text("ap10.0")
										}));
						// inject dropdown button text
						if ("hlnnmpro".equals(context.getVariant())) {
							// In "aE" mode this variant's primary button takes secondaryButton's
							// icon and its empty text and tooltip, replacing the template look
							// applied at the top of show().
							primaryButton.setText(secondaryButton
									.getText());
							primaryButton.setIcon(secondaryButton
									.getIcon());
							primaryButton.setMargin(secondaryButton
									.getMargin());
							primaryButton.setToolTipText(secondaryButton
									.getToolTipText());
						}
					}
					else {
						messagePane.setText(htmlPrefix
								+ AppContext.sectionText("app.20", "e"));
					}
				}
			}
		} else {
			if (mode != null && "aA".equals(mode)) {
				// refresh view display/render
				codeHint = AppContext.sectionText("app.20", "e3.1");
				// Replaces codeHint itself, not just the area text. Later shows on any path keep
				// displaying "e3.1" until codeHint changes again.
				codeArea.setText(codeHint);
				setTitle(AppContext.sectionText("app.20", "t2"));
				// show info text
				messagePane.setText(htmlPrefix + AppContext.sectionText("app.20", "ia"));
				locked = true;
				initialized = true;
				scrollPane.setVisible(true);
				primaryButton.setVisible(false);
				noticeLabel.setVisible(false);
				refreshButton.setVisible(true);
				helpButton.setVisible(true);
				spacerLabel.setVisible(false);
				extraButton.setVisible(false);
			} else {
				String sFullName = null;
				// Registered but unconfirmed accounts are described by display name and edition;
				// all others by holder name, organization and edition.
				if (account.isRegistered() && !account.isConfirmed()) {
					sFullName = context.format("app.20",
							"ib", new String[] {
									account.getDisplayName(),
									account.getEdition()
							});
				} else {
					sFullName = context.format("app.20",
							"i", new String[] {
									account.getHolderName(),
									account.getOrganization(),
									account.getEdition()
							});
				}

				String sInfoMsg = null;
				// Fully registered hides the action button. Otherwise the action button is shown,
				// and registered accounts get "i4" while trial accounts get "i2" or "i3".
				if (account.isFullyRegistered()) {
					actionButton.setVisible(false);
					sInfoMsg = context.format("app.20",
							"i1", new String[] {
								sFullName
							});
				}
				else if (account.isRegistered()) {
					actionButton.setVisible(true);
					sInfoMsg = context.format("app.20",
							"i4", new String[] {
								sFullName
							});
				}
				else {
					actionButton.setVisible(true);
					int remainingTrialPeriod;
					// Zero or more remaining days builds "<n> " followed by the word
					// TextUtil.plural picks for n, e.g. "5 " plus that word. The result fills the
					// second "i2" placeholder.
					if ((remainingTrialPeriod = account.getRemainingTrialDays()) >= 0) {
						String sRTPD = "" + remainingTrialPeriod + " "
								+ TextUtil.plural("day", "days",
										remainingTrialPeriod);
						sInfoMsg = context.format("app.20",
								"i2", new String[] {
										sFullName, sRTPD
								});
					}
					else {
						// A negative day count means the trial has run out. Besides message "i3",
						// this sets the alert on the frame stored under "PROP_FRM_AF" and asks
						// msgService to send an activation warning, each time show() reaches here.
						sInfoMsg = context.format("app.20",
								"i3", new String[] {
									sFullName
								});
						// notify activation warning
						((AlertFrame) context.get("PROP_FRM_AF"))
								.setAlert(true);
						msgService.notifyActivationWarning();
					}
				}
				// inject message
				messagePane.setText(htmlPrefix + sInfoMsg);
				// The summary view hides the entry area and all helper buttons; only the message,
				// and the action button where set above, remain.
				locked = true;
				initialized = true;
				scrollPane.setVisible(false);
				primaryButton.setVisible(false);
				noticeLabel.setVisible(false);
				refreshButton.setVisible(false);
				helpButton.setVisible(false);
				spacerLabel.setVisible(false);
				extraButton.setVisible(false);
			}
		}

		super.show();
	}

	/**
	 * When warnings are enabled and the account is neither confirmed nor activated, an information
	 * dialog blocks first. The dialog closes only after that dialog is dismissed.
	 */
	@Override
	protected final void close() {
		if (context.isWarningEnabled()) {
			if (!account.isConfirmed() && !account.isActivated()) {
				JOptionPane.showMessageDialog(
						this,
						HtmlUtil.prefix()
								+ AppContext.sectionText("app.20", "e4.2.1"),
						AppContext.sectionText("app.20", "e4.2.2"), JOptionPane.INFORMATION_MESSAGE);
			}
		}
		super.close();
	}

	/**
	 * Resetting mode to "" means a later show() matches none of the "aU", "aA", "aW" or "aE"
	 * checks until setMode is called again.
	 */
	@Override
	public final void dispose() {
		mode = "";
		super.dispose();
	}

	/**
	 * The return value is account.isFullyRegistered() after the attempt, not a direct success flag
	 * for activate. Handled failures show a dialog and fall through to that check. Any other
	 * exception is rethrown as whatever ErrorUtil.wrap returns.
	 */
	final boolean submitActivation() {
		boolean failed = false;
		try {
			// Registered accounts must pass stage 1 validation first. Returning here still runs
			// the finally block, so retries and pending state are cleared.
			if (account.isRegistered() && !validateCode(1)) {
				failed = true;
				return false;
			}
			// build properties from area
			Properties pp = new Properties();
			try {
				// Properties.load(InputStream) reads the bytes as ISO 8859-1. The text is encoded
				// with the platform default charset before being read back.
				pp.load(new ByteArrayInputStream(codeArea.getText().getBytes()));
			} catch (Exception ppe1) {
				throw new PropertiesParseException("pA err -> " + ppe1.getMessage());
			}
			// activate receives every key/value pair parsed from the area. Its
			// ActivationCodeException message is shown to the user through format "ac".
			account.activate(pp);
		} catch (ActivationCodeException cce) {
			failed = true;
			JOptionPane.showMessageDialog(
					this,
					htmlPrefix
							+ context.format("app.20",
									"ac", new String[] {
										cce.getMessage()
									}),
					AppContext.sectionText("app.20", "aa"), JOptionPane.INFORMATION_MESSAGE);
		} catch (PropertiesParseException ke) {
			failed = true;
			JOptionPane.showMessageDialog(this,
					htmlPrefix + AppContext.sectionText("app.20", "ab"),
					AppContext.sectionText("app.20", "aa"), JOptionPane.INFORMATION_MESSAGE);
		} catch (Exception e) {
			failed = true;
			// failed is set before rethrowing, so the finally block still resets a registered
			// account on unexpected errors.
			throw ErrorUtil.wrap("pA.eX", e);
		} finally {
			// reset registration state only when the activation did not go through
			if (failed && account.isRegistered()) {
				// Runs only when failed is set and the account is registered. Successful attempts
				// and unregistered accounts keep their state.
				account.resetRetries();
				account.clearPending();
			}
		}

		return account.isFullyRegistered();
	}

	// stage 0 also accepts a registration key typed into the area
	private boolean validateCode(int pStage) {
		// bRes becomes true only when account.register returns normally. The early returns of true
		// all come from applying a detected key after a registration exception.
		boolean bRes = false;

		// build properties from area
		Properties pp = new Properties();
		try {
			// The area is parsed as properties here, separately from submitActivation. A parse
			// failure becomes a plain RuntimeException, which submitActivation then wraps.
			pp.load(new ByteArrayInputStream(codeArea.getText().getBytes()));
		} catch (Exception ppe1) {
			throw new RuntimeException("pR err -> " + ppe1.getMessage());
		}

		// registration key extracted from the area, if any
		String sRK = null;
		// registration key found status
		boolean bRKF = false;
		// The key pattern is searched only at stage 0. At any other stage, including the stage 1
		// call in submitActivation, bRKF stays false and no key fallback happens.
		if (pStage == 0) {
			String sCD = codeArea.getText().trim().toUpperCase();
			Pattern p = null;
			Matcher m = null;
			String sRegex = null;
			StringBuffer sbCode = null;
			String sTUNC = account.getCodeCharset(); // regex character set
			String sCL = account.getCodePrefix(); // regex start
			String sCVN = account.getCodeSuffix(); // regex end
			// Between the account's prefix and suffix, the pattern expects 1, 6, 6, 6, 6 and 3
			// characters from the account's charset, each group optionally preceded by a dash. The
			// search runs on the trimmed, upper-cased text.
			sRegex = sCL // regex start
					+ "([" + sTUNC + "]{1})" // first character
					+ "-?([" + sTUNC + "]{6})" // first group
					+ "-?([" + sTUNC + "]{6})" // second group
					+ "-?([" + sTUNC + "]{6})" // third group
					+ "-?([" + sTUNC + "]{6})" // fourth group
					+ "-?([" + sTUNC + "]{3})" // last group
					+ sCVN; // regex end
			p = Pattern.compile(sRegex);
			m = p.matcher(sCD.toUpperCase());
			// if code detected
			if (m.find()) {
				sbCode = new StringBuffer(m.group());
				// insert missing separators
				if (sbCode.length() < 41) {
					if (!"-".equals(sbCode.substring(6, 7)))
						sbCode.insert(6, '-');
					if (!"-".equals(sbCode.substring(13, 14)))
						sbCode.insert(13, '-');
					if (!"-".equals(sbCode.substring(20, 21)))
						sbCode.insert(20, '-');
					if (!"-".equals(sbCode.substring(27, 28)))
						sbCode.insert(27, '-');
					if (!"-".equals(sbCode.substring(34, 35)))
						sbCode.insert(34, '-');
				}
				sRK = sbCode.toString();
			}
			if (sRK != null)
				bRKF = true;
		}

		// check if typed details properties were found
		boolean nameOrCompanyFound = false;
		String sJCA = codeArea.getText();
		String firstKey = AppContext.text("af1");
		String secondKey = AppContext.text("af2");
		// Only a key written directly before "=" counts here. The getProperty calls below use full
		// properties parsing, so a "key: value" line yields a value without setting this flag.
		if (sJCA.indexOf(firstKey + "=") == -1
				&& sJCA.indexOf(secondKey + "=") == -1)
			nameOrCompanyFound = false;
		else
			nameOrCompanyFound = true;

		final String sBFN = pp.getProperty(firstKey);
		final String sCMP = pp.getProperty(secondKey);
		// get all other registration form info
		Properties detailPP = null;
		try {
			// Any failure while extracting the remaining details leaves detailPP null, and
			// register is then called with null details.
			detailPP = PropertiesUtil.extractDetails(pp);
		} catch (Exception npe) {
			detailPP = null;
		}

		// submit registration request according to data retrieved from area
		try {
			try {
				// both required elements must be present
				if (sBFN == null || sCMP == null) {
					throw new MissingDetailsException();
				}
				// Both values are trimmed before registering; pStage is passed through unchanged.
				account.register(sBFN.trim(), sCMP.trim(), detailPP,
						pStage);
				bRes = true;
			} catch (MissingDetailsException ie) {
				// With both details missing, a detected key is applied instead. Without a key, and
				// with neither "key=" text present, UnreadableCodeException is thrown; the outer
				// catch below handles it and shows message "9".
				if (bRKF) {
					account.applyKey(sRK);
					return true;
				}

				if (!nameOrCompanyFound) {
					throw new UnreadableCodeException();
				}

				JOptionPane.showMessageDialog(this, htmlPrefix
						+ AppContext.sectionText("app.20", "7"), AppContext.sectionText("app.20", "6"),
						JOptionPane.INFORMATION_MESSAGE);
			}
		} catch (ApplicationNotFoundException he) {
			// Each outer handler follows the same rule: a detected key is applied and true
			// returned; otherwise a message is shown and the method falls through to return false.
			if (bRKF) {
				account.applyKey(sRK);
				return true;
			}

			JOptionPane.showMessageDialog(
					this,
					htmlPrefix
							+ context.format("app.20",
									"10", new String[] {
										AppContext.text("ap5.1")
									}),
					AppContext.sectionText("app.20", "6"), JOptionPane.INFORMATION_MESSAGE);
		} catch (RegistrationMismatchException eee) {
			if (bRKF) {
				account.applyKey(sRK);
				return true;
			}

			JOptionPane.showMessageDialog(
					this,
					htmlPrefix
							+ context.format("app.20",
									"8", new String[] {
										AppContext.text("ap5.1")
									}),
					AppContext.sectionText("app.20", "6"), JOptionPane.INFORMATION_MESSAGE);

		} catch (DirectInstallException ee) {
			if (bRKF) {
				account.applyKey(sRK);
				return true;
			}

			JOptionPane.showMessageDialog(
					this,
					htmlPrefix
							+ context.format("app.20",
									"11", new String[] {
										AppContext.text("ap5.1")
									}),
					AppContext.sectionText("app.20", "6"), JOptionPane.INFORMATION_MESSAGE);
		} catch (UnreadableCodeException ce) {
			if (bRKF) {
				account.applyKey(sRK);
				return true;
			}

			JOptionPane.showMessageDialog(this, htmlPrefix
					+ AppContext.sectionText("app.20", "9"), AppContext.sectionText("app.20", "6"),
					JOptionPane.INFORMATION_MESSAGE);
		} catch (RegistrationFailureException ee1) {
			if (bRKF) {
				account.applyKey(sRK);
				return true;
			}

			// Without a detected key, a registration failure becomes a RuntimeException, which
			// submitActivation wraps and rethrows.
			throw new RuntimeException("pR -> fe");
		}

		return bRes;
	}

	// checks a response block found between the account's start and end markers
	private boolean checkResponseBlock() {
		// errorShown is cleared on each call and set only when checkBlock returns 0. It reflects
		// the most recent check alone.
		errorShown = false;
		String text = codeArea.getText().trim().toUpperCase();
		String blockStart = account.getBlockStart();
		String blockEnd = account.getBlockEnd();
		// Both markers must be non-empty. The block runs from the first start marker through the
		// first end marker found after it, and both markers are searched for in the upper-cased
		// text.
		if (!"".equals(blockStart) && !"".equals(blockEnd)) {
			if (text != null && text.indexOf(blockStart) != -1) {
				int start;
				int endMarker;
				if ((start = text.indexOf(blockStart)) != -1
						&& (endMarker = text.indexOf(blockEnd, start)) != -1) {
					int end = endMarker + blockEnd.length();
					String block = text.substring(start, end);
					// True means a message dialog was shown (results 0, 1 and 3). Result 2, any
					// other value, or no complete block returns false.
					switch (account.checkBlock(block)) {
					case 0:
						errorShown = true;
						JOptionPane.showMessageDialog(this, htmlPrefix + AppContext.sectionText("app.20", "x2"),
								AppContext.sectionText("app.20", "x1"), JOptionPane.INFORMATION_MESSAGE);
						return true;
					case 1:
						JOptionPane.showMessageDialog(this, htmlPrefix + AppContext.sectionText("app.20", "x3"),
								AppContext.sectionText("app.20", "x1"), JOptionPane.INFORMATION_MESSAGE);
						return true;
					case 2:
						return false;
					case 3:
						JOptionPane.showMessageDialog(this, htmlPrefix + AppContext.sectionText("app.20", "x4"),
								AppContext.sectionText("app.20", "x1"), JOptionPane.INFORMATION_MESSAGE);
						return true;
					default:
						break;
					}
				}
				return false;
			}
			return false;
		}
		return false;
	}

	private MessageService msgService;
	/**
	 * Package-private, as are codeArea, refreshButton, errorShown, mode and codeHint, so other
	 * classes in this package can reach them through the dialog reference.
	 */
	License account;
	private ButtonFactory buttonFactory;
	private JEditorPane messagePane = new JEditorPane("text/html", "");
	JTextArea codeArea;
	private JScrollPane scrollPane;
	private DialogPanel panel = new DialogPanel();
	private JButton actionButton;
	JButton refreshButton;
	private JLabel noticeLabel;
	private JButton primaryButton;
	private JButton templateButton;
	private JButton secondaryButton;
	/**
	 * Captured once in the constructor; show() restores it on the activated path.
	 */
	private boolean primaryVisible;
	private JButton helpButton;
	private JLabel spacerLabel;
	private JButton firstToolButton;
	private JButton secondToolButton;
	private JButton thirdToolButton;
	private JButton extraButton;
	/**
	 * Holds "aE", "aU", "aW", "aA" or "" in the code shown; null is treated like any non-matching
	 * value.
	 */
	boolean errorShown;
	// view operation mode
	String mode = "";
	// hint text
	String codeHint;
	// HTML prefix
	static String htmlPrefix = HtmlUtil.prefix();
}
