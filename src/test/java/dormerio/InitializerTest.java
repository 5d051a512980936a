/*
 * Checks that the mode keeps one set of settings per initializer. Edits go to the selected
 * initializer, and switching the selection loads its values back into the viewer. Add, rename,
 * comment and remove all act on the current selection. The second test checks the defaults a newly
 * added Capture or Compare initializer starts with.
 */
package dormerio;

import static dormerio.Host.*;
import static org.junit.Assert.*;

import com.microchip.mplab.modules.pcg.core.elements.Initializer;

import java.util.List;

import javax.swing.JComboBox;

import org.junit.Test;

public class InitializerTest {

    @Test
    public void eachInitializerKeepsItsOwnSettingsThroughAddSelectRenameRemove() throws Exception {
        Ccp_mccp_upbv1DefaultMode mode = open("MCCP1", "Timer");
        // The test keeps this one list reference and expects later adds and removes to show up in
        // it.
        List<Initializer> inits = mode.getDataModel().getInitializers();
        choose(mode, "clockSource", "REFO");
        type(mode, "timerPeriod", "0x10");

        // A new initializer is selected at once and starts from defaults rather than from the
        // current initializer's values, so clockSource reads FCY even though REFO was chosen for
        // the first.
        action(mode, "addInitializer", null);
        assertEquals(2, inits.size());
        assertSame(inits.get(1), selected(mode));
        assertEquals("FCY", ((JComboBox<?>) control(mode, "clockSource")).getSelectedItem());
        choose(mode, "clockSource", "SOSC");
        action(mode, "initializerNameChanged", "Slow");
        action(mode, "initializerComment", "runs on the secondary oscillator");

        // Selecting index 0 must restore REFO and 0x10 in the controls, while the second
        // initializer keeps SOSC and its own untouched period of 0x0000.
        action(mode, "initializerChanged", 0);
        assertEquals("REFO", ((JComboBox<?>) control(mode, "clockSource")).getSelectedItem());
        assertEquals("0x10", ((javax.swing.JTextField) control(mode, "timerPeriod")).getText());
        assertEquals("REFO", inits.get(0).getOption("CLKSEL"));
        assertEquals("SOSC", inits.get(1).getOption("CLKSEL"));
        assertEquals("0x0000", inits.get(1).getAdditionalSettingOption("timerPeriod"));
        assertEquals("Slow", inits.get(1).getName());
        assertEquals("runs on the secondary oscillator", inits.get(1).getComment());

        // With index 0 selected, removal drops the first initializer, so the survivor is Slow and
        // its SOSC clock is shown.
        action(mode, "removeInit", null);
        assertEquals(1, inits.size());
        assertEquals("Slow", selected(mode).getName());
        assertEquals("SOSC", ((JComboBox<?>) control(mode, "clockSource")).getSelectedItem());
        // A fresh add is again named initializerNew, the name the earlier added initializer had
        // before it was renamed.
        action(mode, "addInitializer", null);
        assertEquals("initializerNew", selected(mode).getName());
    }

    @Test
    public void addedCaptureAndCompareInitializersGetTheirModesDefaults() throws Exception {
        Ccp_mccp_upbv1DefaultMode capture = open("MCCP1", "Capture");
        action(capture, "addInitializer", null);
        assertEquals("enabled", selected(capture).getOption("CCSEL"));
        assertEquals("Edge Detect", selected(capture).getOption("MOD"));
        // The compare default is checked on SCCP4 rather than MCCP1, so it must hold for that
        // instance too.
        Ccp_mccp_upbv1DefaultMode compare = open("SCCP4", "Compare");
        action(compare, "addInitializer", null);
        assertEquals("16-Bit Single Edge, High", selected(compare).getOption("MOD"));
    }
}
