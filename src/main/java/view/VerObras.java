/*
 * Shows a dialog with one PanelObra card per Obra, arranged in a flow. The first constructor only
 * displays the cards with prices. The second attaches a click handler to each card that stores
 * that Obra and hides the dialog. The caller then reads the choice through getSelecionada.
 */
package view;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import model.Obra;

public class VerObras extends javax.swing.JDialog {

    /**
     * This is null until a card is clicked, so closing without a click yields null.
     */
    Obra selecionada;

    public VerObras(java.awt.Frame parent, boolean modal, List<Obra> obras, String titulo) {
        super(parent, modal);
        // Set before initComponents, whose pack() sizes the dialog to 1300 by 700 from this value.
        this.getContentPane().setPreferredSize(new Dimension(1300, 700));
        initComponents();

        setTitle(titulo);
        for (Obra obra : obras) {
            PanelObra panel = new PanelObra(obra.getImagem(), obra.getNome(), obra.getCartaValor().getValor());
            add(panel);
        }
        // The cards are added after pack, so the layout is validated again to show them.
        this.validate();
        this.repaint();

    }
    public VerObras(java.awt.Frame parent, boolean modal, List<Obra> obras, String titulo, boolean showValor) {
        super(parent, modal);
        this.getContentPane().setPreferredSize(new Dimension(1300, 700));
        initComponents();
        // With prices shown, the close button does nothing, so the dialog can only be left by
        // clicking a card.
        if(showValor){
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        
        } else {
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        }
        setTitle(titulo);
        for (Obra obra : obras) {
            PanelObra panel;
            if(showValor){
             panel = new PanelObra(obra.getImagem(), obra.getNome(), obra.getCartaValor().getValor());}
            else{
                  panel = new PanelObra(obra.getImagem(), obra.getNome()); 
            }
             
            panel.addMouseListener(new MouseAdapter() {               

                @Override
                public void mouseClicked(MouseEvent evt) {
                    // hide so the caller can read the chosen item
                    selecionada = obra;
                    // Hiding rather than disposing lets a modal caller's setVisible(true) return
                    // and then read getSelecionada.
                    setVisible(false);
                }
            });
            add(panel);
        }
        this.validate();
        this.repaint();
    }

    public Obra getSelecionada() {
        return selecionada;
    }

    

    private void initComponents() {

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        this.getContentPane().setLayout(new java.awt.FlowLayout());

        pack();
    }            
}
