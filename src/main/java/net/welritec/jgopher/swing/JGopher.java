/*
 * Shows a small connection window whose host, port and path fields are read when Connect is
 * pressed, turned into a remote menu selector and handed to GopherMenuRequester, which fetches and
 * shows that menu on its own thread. main sets the system look and feel before the frame is built
 * so the new components take it on.
 */
package net.welritec.jgopher.swing;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import net.welritec.gopher.common.MenuSelector;
import net.welritec.gopher.remote.RemoteMenuSelector;
import net.welritec.jgopher.swing.view.GopherMenuRequester;

public class JGopher extends JFrame {
    private final JTextField host = new JTextField(15);
    private final JTextField port = new JTextField("70");
    private final JTextField path = new JTextField("/");
    private final JButton connect = new JButton("Connect");

    private void addWithDescription(String description, JTextField field) {
        JLabel label = new JLabel(description);
        add(label);
        add(field);
    }

    private void doConnect(ActionEvent _event) {
        String hostS = host.getText();
        // Integer.parseInt throws NumberFormatException on a non-numeric port such as "abc", and
        // then no request is made.
        int portN = Integer.parseInt(port.getText());
        String pathS = path.getText();
        MenuSelector selector = new RemoteMenuSelector("", pathS, hostS, portN);
        GopherMenuRequester.openAndDisplayMenu(selector);
    }

    public JGopher() {
        super("JGopher");
        connect.addActionListener(this::doConnect);

        // Zero rows lets the grid grow as needed with two columns, so each label and field pair
        // fills one row and the Connect button sits in the first cell of the fourth row.
        setLayout(new GridLayout(0, 2));
        addWithDescription("Hostname: ", host);
        addWithDescription("Port: ", port);
        addWithDescription("Path: ", path);
        add(connect);

        // pack sizes the window to its components first, so that centering on the screen with a
        // null parent uses the final size.
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
    }

    /**
     * Switches to the system look and feel; on failure the default one stays.
     */
    public static void setNativeLookAndFeel() {
        try {
            UIManager.setLookAndFeel(
                    UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException ignored) {}
    }

    public static void main(String[] _args) {
        setNativeLookAndFeel();
        JGopher s = new JGopher();
        s.setVisible(true);
    }
}
