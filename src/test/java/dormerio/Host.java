/*
 * Test helpers that open a mode through ExampleHost and drive its viewer's Swing controls the way
 * a user would, finding them by reflection. They also include a shortcut that fires host viewer
 * events directly. Because controls are looked up by field name, renaming a viewer field breaks
 * the tests that use it.
 */
package dormerio;

import com.microchip.mplab.modules.pcg.core.Module;
import com.microchip.mplab.modules.pcg.core.elements.Initializer;

import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/** Opens modes as the example host does and works their viewers' controls as a user would. */
final class Host {

    /**
     * Passing null as the third argument opens a fresh mode; SaveReloadTest passes a saved file
     * there instead to reload one.
     */
    static Ccp_mccp_upbv1DefaultMode open(String module, String mode) throws Exception {
        return ExampleHost.open(Module.load(module), mode, null);
    }

    static Initializer selected(Ccp_mccp_upbv1DefaultMode mode) {
        return ((Ccp_mccp_upbv1DefaultConfiguration) mode.getDataModel()).getSelectedInitializer();
    }

    /** A control of the mode's viewer, by its field name. */
    @SuppressWarnings("unchecked")
    static <T> T control(Ccp_mccp_upbv1DefaultMode mode, String name) throws Exception {
        // Walks from the viewer's own class up through its superclasses, because getDeclaredField
        // only sees fields declared on one class; the first match wins, so a subclass field hides
        // an inherited one of the same name.
        for (Class<?> c = mode.getViewer().getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                // The cast is unchecked, so a wrong expected type surfaces as a ClassCastException
                // at the caller's assignment, not here.
                return (T) field.get(mode.getViewer());
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Types into a value field and presses Enter. */
    static JTextField type(Ccp_mccp_upbv1DefaultMode mode, String field, String text) throws Exception {
        JTextField tf = control(mode, field);
        tf.setText(text);
        // setText alone fires no ActionEvent; postActionEvent runs the field's action listeners as
        // pressing Enter would.
        tf.postActionEvent();
        return tf;
    }

    static void choose(Ccp_mccp_upbv1DefaultMode mode, String combo, String item) throws Exception {
        JComboBox<?> box = control(mode, combo);
        // On a non-editable combo, an item that is not in its list leaves the selection unchanged,
        // so a misspelt item silently does nothing.
        box.setSelectedItem(item);
    }

    static void click(Ccp_mccp_upbv1DefaultMode mode, String button) throws Exception {
        AbstractButton b = control(mode, button);
        b.doClick(0);
    }

    static void action(Ccp_mccp_upbv1DefaultMode mode, String property, Object value) {
        // Fires the same events as the initializer bar's buttons and fields, but skips the refresh
        // the bar runs after them, so the bar's combo, name and comment fields are not updated.
        mode.getViewer().fireViewerEvent("action", property, value);
    }
}
