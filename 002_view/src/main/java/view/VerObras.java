/*
 * Dialog that shows a list of Obra as PanelObra tiles in a flow layout, either with their card
 * values for viewing or as a picker, with or without the values. A picker that shows the values
 * cannot be closed from its frame. Clicking a picker's tile stores that Obra and hides the dialog,
 * after which getSelecionada returns it.
 */
package view;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JDialog;

import model.Obra;

public class VerObras extends javax.swing.JDialog {

    Obra selecionada;

    public VerObras(java.awt.Frame parent, boolean modal, List<Obra> obras, String title) {
        super(parent, modal);

        // Set before initComponents, because its pack sizes the dialog to this 1300 by 700 area.
        // Tiles added later are laid out inside it without repacking.
        this.getContentPane().setPreferredSize(new Dimension(1300, 700));
        initComponents();

        this.setTitle(title);
        for (Obra obra : obras) {
            PanelObra panel = new PanelObra(obra.getImagem(), obra.getNome(), obra.getCartaValor().getValor());
            add(panel);
        }
        // Tiles are added after pack, so validate is needed to lay them out and show them.
        this.validate();
        this.repaint();

    }

    public VerObras(java.awt.Frame parent, boolean modal, List<Obra> obras, String title, boolean showValor) {
        super(parent, modal);

        this.getContentPane().setPreferredSize(new Dimension(1300, 700));
        initComponents();
        if (showValor) {
            // In picker mode closing does nothing, so the only way out is clicking a tile, which
            // sets selecionada before the dialog hides.
            this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        } else {
            this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        }

        this.setTitle(title);
        for (Obra obra : obras) {
            PanelObra panel;
            if (showValor) {
               panel = new PanelObra(obra.getImagem(), obra.getNome(), obra.getCartaValor().getValor());
            } else {
                panel = new PanelObra(obra.getImagem(), obra.getNome());
            }

            panel.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent evt) {
                    // Each listener captures its own loop obra. Hiding the dialog instead of
                    // disposing it lets a modal caller's setVisible(true) return and then read
                    // the choice.
                    selecionada = obra;
                    VerObras.this.setVisible(false);

                }
            });

            add(panel);

        }
        this.validate();
        this.repaint();

    }

    public Obra getSelecionada() {
        // Null until a picker's tile is clicked, or when the picker was closed without a click.
        return selecionada;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new java.awt.FlowLayout());

        pack();
    }// </editor-fold>//GEN-END:initComponents
}
