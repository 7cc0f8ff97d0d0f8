/*
 * Saves a gopher file to disk: saveAs starts a thread that proposes the last path element as the
 * file name, asks for a destination in a save dialog, downloads there through the selector, then
 * offers to open the result with the desktop's default application.
 */
package net.welritec.jgopher.swing.view;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import net.welritec.gopher.common.FileSelector;

class GopherFileDownloader {
    public static void download(File destination, FileSelector file) throws IOException {
        file.downloadFile(destination);
    }

    private static File getDefaultFileName(FileSelector file) {
        return Path.of(file.path).getFileName().toFile();
    }

    /**
     * Returns null when the dialog is cancelled or closed, which saveAsWorker takes as a request
     * to stop.
     */
    private static File promptForDestination(File defaultName) {
        JFileChooser chooser = new JFileChooser();
        chooser.setSelectedFile(defaultName);
        if (chooser.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        return chooser.getSelectedFile();
    }

    private static void displayOpenDialog(File dest) throws IOException {
        String title = "JGopher";
        String message = "Would you like to open the downloaded file?";
        int option = JOptionPane.showConfirmDialog(null, message, title, JOptionPane.YES_NO_OPTION);
        switch (option) {
            // Only Yes opens the file; No or closing the dialog leaves it alone.
            case JOptionPane.YES_OPTION -> Desktop.getDesktop().open(dest);
        }
    }

    public static void saveAsWorker(FileSelector file) {
        try {
            File defaultName = getDefaultFileName(file);
            File dest = promptForDestination(defaultName);
            if (dest == null) {
                return;
            }
            dest.createNewFile();
            download(dest, file);
            displayOpenDialog(dest);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "Error downloading file: " + e.getLocalizedMessage());
        }
    }

    public static void saveAs(FileSelector file) {
        Thread th = new Thread(() -> saveAsWorker(file));
        th.start();
    }
}
