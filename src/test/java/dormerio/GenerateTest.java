/*
 * Drives CCP modes through the Host helpers, renders them with CodeGenerator into a JUnit
 * temporary folder, and inspects the C source and header text that was written. Each case
 * generates once with a single initializer. It then adds a second initializer, switches on 32-bit
 * timing and interrupts, and generates again into the same folder, overwriting the first files.
 * The second test follows how generating and later edits move a mode in and out of the generate
 * list.
 */
package dormerio;

import static dormerio.Host.*;
import static org.junit.Assert.*;

import com.microchip.mplab.modules.pcg.core.CodeGenerator;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GenerateTest {

    /**
     * TemporaryFolder gives each test method a fresh folder and deletes it afterwards, so
     * generated files never carry over from one test to the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void everyModeGeneratesItsInitializersWidthsAndInterrupts() throws Exception {
        // The expected CON1L line is searched for in the second generated source as well, so
        // adding an initializer and switching on 32-bit mode and interrupts must not change the
        // first initializer's register value.
        String[][] cases = {   // module, mode, API name, CON1L after choosing the 1:64 prescaler
            {"MCCP1", "Timer", "MCCP1_TMR", "CCP1CON1L = 0x00C0"},
            {"MCCP1", "Capture", "MCCP1_Capture", "CCP1CON1L = 0x00D0"},
            {"MCCP1", "Compare", "MCCP1_Compare", "CCP1CON1L = 0x00C1"},
            {"SCCP4", "Compare", "SCCP4_Compare", "CCP4CON1L = 0x00C1"}};
        for (String[] c : cases) {
            Ccp_mccp_upbv1DefaultMode mode = open(c[0], c[1]);
            choose(mode, "prescalar", "1:64");
            List<Path> files = CodeGenerator.generate(mode, folder.getRoot().toPath());
            // The stub generator writes the C template before the header template, so index 0 is
            // the source and index 1 the header; the endsWith check below depends on that order.
            String source = Files.readString(files.get(0));
            String header = Files.readString(files.get(1));
            assertTrue(c[2], files.get(0).endsWith(c[2] + ".c") && files.get(1).endsWith(c[2] + ".h"));
            assertTrue(c[2], source.contains("void drv_" + c[2] + "_Initialize(void)") && source.contains(c[3]));
            // With the default 16-bit setup the header must not mention uint32_t; after mode32 is
            // clicked it must mention both widths.
            assertTrue(c[2], header.contains("void drv_" + c[2] + "_Initialize(void);") && !header.contains("uint32_t"));
            assertFalse(c[2], source.contains("Interrupt(void)"));

            // A newly added initializer is named initializerNew, which the later assertion expects
            // as the function drv_<API name>_initializerNew.
            action(mode, "addInitializer", null);
            click(mode, "mode32");
            click(mode, "useInterrupts");
            files = CodeGenerator.generate(mode, folder.getRoot().toPath());
            source = Files.readString(files.get(0));
            header = Files.readString(files.get(1));
            assertTrue(c[2], source.contains(c[3]) && source.contains("void drv_" + c[2] + "_initializerNew(void)"));
            assertTrue(c[2], header.contains("uint16_t") && header.contains("uint32_t"));
            // Both prefixes are four letters long, so this keeps only the instance number: MCCP1
            // gives "1", and the expected handlers are _CCP1Interrupt and _CCT1Interrupt.
            String n = c[0].substring(4);
            assertTrue(c[2], source.contains("_CCP" + n + "Interrupt(void)") && source.contains("_CCT" + n + "Interrupt(void)"));
        }
    }

    @Test
    public void generatedModuleLeavesTheGenerateListUntilASettingChanges() throws Exception {
        Ccp_mccp_upbv1DefaultMode mode = open("MCCP1", "Timer");
        assertTrue(mode.isInGenerateList());
        action(mode, "addInitializer", null);
        CodeGenerator.generate(mode, folder.getRoot().toPath());
        assertFalse(mode.isInGenerateList());
        // Changing which initializer is selected does not count as a setting change, so the mode
        // stays out of the list; only a real edit, the prescaler, puts it back.
        action(mode, "initializerChanged", 0);
        assertFalse(mode.isInGenerateList());
        choose(mode, "prescalar", "1:4");
        assertTrue(mode.isInGenerateList());
    }
}
