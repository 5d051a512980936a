// Example host: plays MCC's part (with the PCG core stand-in in stubs/) so the module can be started.
package dormerio;

import com.microchip.mplab.modules.pcg.core.CodeGenerator;
import com.microchip.mplab.modules.pcg.core.Module;
import com.microchip.mplab.modules.pcg.core.PCGManager;
import com.microchip.mplab.modules.pcg.core.elements.Pin;
import com.microchip.mplab.modules.pcg.core.elements.ReloadModuleData;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Usage: MODULE MODE [saved-file], e.g. MCCP1 Timer, SCCP4 Compare. Builds the module from the device
 * data, creates the mode, reloads a saved configuration, enables the mode and shows its viewer beside
 * the module's pins, with Generate, Save and a system clock change.
 */
public class ExampleHost {

    /** Creates and enables the mode as MCC does, reloading a saved configuration first when given one. */
    public static Ccp_mccp_upbv1DefaultMode open(Module module, String modeName, Path saved) throws IOException {
        Ccp_mccp_upbv1DefaultMode mode;
        if (modeName.equals("Timer")) {
            mode = new Ccp_mccp_upbv1DefaultModeTimer(module);
        } else if (modeName.equals("Capture")) {
            mode = new Ccp_mccp_upbv1DefaultModeCapture(module);
        } else if (modeName.equals("Compare")) {
            mode = new Ccp_mccp_upbv1DefaultModeCompare(module);
        } else {
            throw new IllegalArgumentException("no mode " + modeName + ": Timer, Capture or Compare");
        }
        if (saved != null) {
            mode.reloadConfiguration(ReloadModuleData.read(saved));
        }
        mode.enableMode();
        mode.additionalActions();
        return mode;
    }

    /** Closing the project: the mode cleans up and stops listening. */
    public static void close(Ccp_mccp_upbv1DefaultMode mode) {
        mode.cleanUp();
        PCGManager.getManager().removePCGListener(mode);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: ExampleHost MODULE MODE [saved-file]   (MCCP1|SCCP4, Timer|Capture|Compare)");
            System.exit(2);
        }
        Module module = Module.load(args[0]);
        Ccp_mccp_upbv1DefaultMode mode = open(module, args[1], args.length > 2 ? Paths.get(args[2]) : null);
        Path saveFile = Paths.get(args.length > 2 ? args[2] : args[0] + "-" + args[1] + ".mcc");
        SwingUtilities.invokeLater(() -> show(module, mode, args[0] + " " + args[1], saveFile));
    }

    private static void show(Module module, Ccp_mccp_upbv1DefaultMode mode, String title, Path saveFile) {
        JPanel pins = new JPanel(new GridLayout(0, 1));
        pins.setBorder(BorderFactory.createTitledBorder("Pin Manager"));
        for (Pin pin : module.getPins()) {
            JCheckBox box = new JCheckBox(pin.getNameInUsingModule() + " (" + pin.getName() + ")");
            box.addActionListener(e -> PCGManager.getManager().pinChanged(mode, pin, box.isSelected()));
            pins.add(box);
        }
        JButton generate = new JButton("Generate");
        generate.addActionListener(e -> {
            try {
                for (Path file : CodeGenerator.generate(mode, Paths.get("mcc_generated_files"))) {
                    System.out.println("MCC: generated " + file.toAbsolutePath());
                }
            } catch (IOException ex) {
                System.out.println("MCC: " + ex.getMessage());
            }
        });
        JButton save = new JButton("Save");
        save.addActionListener(e -> {
            try {
                mode.getSaveConfiguration().write(saveFile);
                System.out.println("MCC: saved " + saveFile.toAbsolutePath());
            } catch (IOException ex) {
                System.out.println("MCC: save failed: " + ex.getMessage());
            }
        });
        JButton clock = new JButton("System Clock Changed");
        clock.addActionListener(e -> PCGManager.getManager().firePCGEvent("clockChanged"));
        JPanel buttons = new JPanel();
        buttons.add(generate);
        buttons.add(save);
        buttons.add(clock);

        JFrame frame = new JFrame(title + " - MCC stand-in");
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                close(mode);
                System.out.println("MCC: project closed");
            }
        });
        frame.add(new JScrollPane(mode.getViewer()), BorderLayout.CENTER);
        frame.add(pins, BorderLayout.EAST);
        frame.add(buttons, BorderLayout.SOUTH);
        frame.pack();
        frame.setVisible(true);
    }
}
