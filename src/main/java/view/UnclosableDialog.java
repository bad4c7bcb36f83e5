/*
 * Modal wait dialog that shows a message and cannot be closed by the player; only the controller
 * hides it, after storing the opponent's answer with setObra when there is one.
 */
package view;

import model.Obra;

public class UnclosableDialog extends javax.swing.JDialog {

    Obra obra;

    public UnclosableDialog(java.awt.Frame parent, boolean modal, String mensagem) {
        super(parent, modal);
        initComponents();
        super.setLocationRelativeTo(parent);
        labelMensagem.setText(mensagem);
    }

    public Obra getObra() {
        return obra;
    }

    public void setObra(Obra obra) {
        this.obra = obra;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        labelMensagem = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelMensagem)
                .addContainerGap(359, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelMensagem)
                .addContainerGap(84, Short.MAX_VALUE))
        );

        pack();
    }

    private javax.swing.JLabel labelMensagem;
}
