/*
 * Configures an MCCP1 Compare mode, writes its save configuration to a file, closes it, and opens
 * a fresh mode from that file. It then checks that initializers come back with their names,
 * comments and settings, along with the interrupt sources and the interrupt check box. The second
 * test checks that switching interrupts on and then off again leaves nothing to restore.
 */
package dormerio;

import static dormerio.Host.*;
import static org.junit.Assert.*;

import com.microchip.mplab.modules.pcg.core.Module;
import com.microchip.mplab.modules.pcg.core.elements.Initializer;

import java.nio.file.Path;
import java.util.List;

import javax.swing.JCheckBox;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SaveReloadTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Ccp_mccp_upbv1DefaultMode saveAndReopen(Ccp_mccp_upbv1DefaultMode mode) throws Exception {
        // Both tests use the same file name; TemporaryFolder gives each test its own folder, so
        // they never share the file.
        Path file = folder.getRoot().toPath().resolve("MCCP1-Compare.mcc");
        mode.getSaveConfiguration().write(file);
        ExampleHost.close(mode);
        return ExampleHost.open(Module.load("MCCP1"), "Compare", file);
    }

    @Test
    public void initializersAndInterruptComeBackAfterSaveAndReopen() throws Exception {
        Ccp_mccp_upbv1DefaultMode mode = open("MCCP1", "Compare");
        // These settings go to the first initializer, which is selected on open; the Bridge edits
        // made after addInitializer go to the second.
        choose(mode, "compareMode", "16-Bit Dual Edge Compare");
        type(mode, "priBufValue", "0x80");
        action(mode, "addInitializer", null);
        action(mode, "initializerNameChanged", "Bridge");
        action(mode, "initializerComment", "half bridge with dead time");
        choose(mode, "outputModeBox", "Half bridge output");
        type(mode, "deadTime", "12");
        click(mode, "useInterrupts");
        // The interrupt map keeps insertion order, so CCPI before CCTI is part of what is expected
        // here and again after reopening.
        assertEquals("[CCPI, CCTI]", mode.getIntSrcList().keySet().toString());

        Ccp_mccp_upbv1DefaultMode reopened = saveAndReopen(mode);
        List<Initializer> inits = reopened.getDataModel().getInitializers();
        assertEquals(2, inits.size());
        assertEquals("Initialize", inits.get(0).getName());
        assertEquals("16-Bit Dual Edge Compare", inits.get(0).getOption("MOD"));
        assertEquals("0x80", inits.get(0).getAdditionalSettingOption("priBufValue"));
        // CMPA holds the typed buffer value as decimal text, 0x80 = 128, while priBufValue keeps
        // the hex text as typed.
        assertEquals("128", inits.get(0).getOption("CMPA"));
        // The first initializer keeps the default output mode, because Half bridge output was
        // chosen only after the second initializer was added and selected.
        assertEquals("Steerable single output", inits.get(0).getOption("OUTM"));
        assertEquals("Bridge", inits.get(1).getName());
        assertEquals("half bridge with dead time", inits.get(1).getComment());
        assertEquals("Half bridge output", inits.get(1).getOption("OUTM"));
        // The dead time typed as 12 is expected in DT unchanged, as decimal text.
        assertEquals("12", inits.get(1).getOption("DT"));
        assertEquals("[CCPI, CCTI]", reopened.getIntSrcList().keySet().toString());
        assertTrue(((JCheckBox) control(reopened, "useInterrupts")).isSelected());
    }

    @Test
    public void interruptTurnedOffStaysOffAfterSaveAndReopen() throws Exception {
        Ccp_mccp_upbv1DefaultMode mode = open("MCCP1", "Compare");
        // Two clicks return the box to off, and the interrupt sources must then be empty rather
        // than left as they were after the first click.
        click(mode, "useInterrupts");
        click(mode, "useInterrupts");
        assertTrue(mode.getIntSrcList().isEmpty());
        Ccp_mccp_upbv1DefaultMode reopened = saveAndReopen(mode);
        assertTrue(reopened.getIntSrcList().isEmpty());
        assertFalse(((JCheckBox) control(reopened, "useInterrupts")).isSelected());
    }
}
