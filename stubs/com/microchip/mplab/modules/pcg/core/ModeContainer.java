// Stand-in for MCC's PCG core (com.microchip.mplab.modules.pcg.core), written from how the module calls it.
package com.microchip.mplab.modules.pcg.core;

import com.microchip.mplab.modules.pcg.core.elements.Initializer;
import com.microchip.mplab.modules.pcg.core.events.ViewerEvent;
import com.microchip.mplab.modules.pcg.core.events.ViewerEventListener;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A mode's viewer: the host's initializer bar (select, Add, Remove, rename, comment) above the
 * panel that getIt() gives the mode to fill.
 */
public class ModeContainer extends JPanel {

    private final JPanel it = new JPanel();
    private final JComboBox<String> initializerNames = new JComboBox<>();
    private final JButton remove = new JButton("Remove");
    private final JTextField name = new JTextField(10);
    private final JTextField comment = new JTextField(14);
    private final List<ViewerEventListener> listeners = new ArrayList<>();
    private List<Initializer> initializers = Collections.emptyList();
    private int selected;
    private boolean firing;
    private boolean refreshing;

    public ModeContainer() {
        JPanel bar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JButton add = new JButton("Add");
        bar.add(new JLabel("Initializer"));
        bar.add(initializerNames);
        bar.add(add);
        bar.add(remove);
        bar.add(new JLabel("Name"));
        bar.add(name);
        bar.add(new JLabel("Comment"));
        bar.add(comment);
        initializerNames.addActionListener(e -> {
            if (!refreshing && initializerNames.getSelectedIndex() >= 0) {
                action("initializerChanged", initializerNames.getSelectedIndex());
            }
        });
        add.addActionListener(e -> action("addInitializer", null));
        remove.addActionListener(e -> action("removeInit", null));
        name.addActionListener(e -> action("initializerNameChanged", name.getText()));
        comment.addActionListener(e -> action("initializerComment", comment.getText()));
        setLayout(new BorderLayout());
        add(bar, BorderLayout.NORTH);
        add(it, BorderLayout.CENTER);
    }

    private void action(String property, Object value) {
        fireViewerEvent("action", property, value);
        refresh();
    }

    private void refresh() {
        refreshing = true;
        initializerNames.removeAllItems();
        for (Initializer init : initializers) {
            initializerNames.addItem(init.getName());
        }
        if (selected < initializers.size()) {
            initializerNames.setSelectedIndex(selected);
            name.setText(initializers.get(selected).getName());
            comment.setText(initializers.get(selected).getComment());
        }
        remove.setEnabled(initializers.size() > 1);
        refreshing = false;
    }

    public JPanel getIt() {
        return it;
    }

    public void relayout() {
        revalidate();
        repaint();
    }

    public void setInitializers(List<Initializer> initializers) {
        this.initializers = initializers;
        refresh();
    }

    public void setSelectedInitializer(int index) {
        selected = index;
        refresh();
    }

    public void addViewerListener(ViewerEventListener listener) {
        listeners.add(listener);
    }

    /**
     * Hands the event to the listeners; one fired while they handle another, or while the host tells the
     * mode of a pin or clock change (the viewer refreshing), is dropped.
     */
    public void fireViewerEvent(String type, String property, Object value) {
        if (firing || PCGManager.getManager().isNotifying()) {
            return;
        }
        firing = true;
        try {
            for (ViewerEventListener listener : listeners) {
                listener.viewerChanged(new ViewerEvent(type, property, value));
            }
        } finally {
            firing = false;
        }
    }

    protected void cleanUp() {
        listeners.clear();
        initializers = Collections.emptyList();
    }
}
