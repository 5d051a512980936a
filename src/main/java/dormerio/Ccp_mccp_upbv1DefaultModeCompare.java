/*
 * Compare mode: it passes the module, the mode name "Compare" and an empty string to the shared
 * mode base constructor and adds nothing else.
 */
package dormerio;

import com.microchip.mplab.modules.pcg.core.Module;
import com.microchip.mplab.modules.pcg.core.events.ModuleEventListener;
import com.microchip.mplab.modules.pcg.core.events.ViewerEventListener;

public class Ccp_mccp_upbv1DefaultModeCompare extends Ccp_mccp_upbv1DefaultMode 
	implements ViewerEventListener, ModuleEventListener
{
    public Ccp_mccp_upbv1DefaultModeCompare(Module moduleBase) 
	{
        super(moduleBase, "Compare","");
    } 
}
