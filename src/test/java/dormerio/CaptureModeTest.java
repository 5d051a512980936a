package dormerio;

import static dormerio.Host.*;
import static org.junit.Assert.*;

import com.microchip.mplab.modules.pcg.core.Module;
import com.microchip.mplab.modules.pcg.core.PCGManager;
import com.microchip.mplab.modules.pcg.core.elements.Initializer;
import com.microchip.mplab.modules.pcg.core.elements.Pin;

import org.junit.Test;

public class CaptureModeTest {

    @Test
    public void captureSettingsLandInTheSelectedInitializer() throws Exception {
        Ccp_mccp_upbv1DefaultMode mode = open("MCCP1", "Capture");
        Initializer init = selected(mode);
        assertEquals("enabled", init.getOption("CCSEL"));
        assertEquals("None;Auto Rollover", init.getOption("SYNC"));
        choose(mode, "clockSource", "REFO");
        choose(mode, "prescalar", "1:4");
        choose(mode, "captureMode", "Every Rising Edge");
        choose(mode, "intDuration", "Every 4th Event");
        click(mode, "mccpEnable");
        click(mode, "mode32");
        assertEquals("REFO", init.getOption("CLKSEL"));
        assertEquals("1:4", init.getOption("TMRPS"));
        assertEquals("Every Rising Edge", init.getOption("MOD"));
        assertEquals("Every 4th Event", init.getOption("IOPS"));
        assertEquals("enabled", init.getOption("CCPON"));
        assertEquals("enabled", init.getOption("TMR32"));

        choose(mode, "capturePin", "CLC2");
        assertEquals("CLC2", init.getOption("ICSEL"));
        assertTrue(mode.getRequestedModules().contains("CLC2"));
        choose(mode, "capturePin", "CMP1");
        assertFalse(mode.getRequestedModules().contains("CLC2"));
        assertTrue(mode.getRequestedModules().contains("CMP1"));
    }

    @Test
    public void icInputWithoutIcPinRaisesAlertUntilThePinIsAllocated() throws Exception {
        Module module = Module.load("SCCP4");
        Ccp_mccp_upbv1DefaultMode mode = ExampleHost.open(module, "Capture", null);
        int alert = Ccp_mccp_upbv1DefaultMode.ALERT_NO_CAP_PIN_ID;
        choose(mode, "capturePin", "CLC1");
        assertFalse(mode.getAlerts().containsKey(alert));
        choose(mode, "capturePin", "IC4 pin");
        assertTrue(mode.getAlerts().containsKey(alert));
        assertFalse(mode.getRequestedModules().contains("CLC1"));

        Pin ic4 = module.getPin("IC4");
        ic4.setDirection(Pin.OUTPUT);
        PCGManager.getManager().pinChanged(mode, ic4, true);
        assertFalse(mode.getAlerts().containsKey(alert));
        assertEquals(Pin.INPUT, ic4.getDirection());
        PCGManager.getManager().pinChanged(mode, ic4, false);
        assertTrue(mode.getAlerts().containsKey(alert));

        PCGManager.getManager().pinChanged(mode, ic4, true);
        choose(mode, "capturePin", "CMP2");
        choose(mode, "capturePin", "IC4 pin");
        assertFalse("the pin is there", mode.getAlerts().containsKey(alert));
    }
}
