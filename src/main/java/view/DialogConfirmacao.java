/*
 * Shows a yes/no question and records which button was pressed. The caller builds the dialog with
 * the question text, makes it visible and, once it is hidden, reads the answer through isResposta.
 * With modal set to true, setVisible(true) blocks the caller until a button hides the dialog, so
 * that read sees the choice.
 */
package view;

public class DialogConfirmacao extends javax.swing.JDialog {

    /**
     * Answer from the last button press. It starts false, so closing the window without pressing a
     * button reads as No.
     */
    boolean resposta;

    public DialogConfirmacao(java.awt.Frame parent, boolean modal, String pergunta) {
        super(parent, modal);
        initComponents();
        // Centering has to follow initComponents, because pack gives the dialog its size there;
        // centering earlier would place a window of zero size.
        super.setLocationRelativeTo(parent);
        labelPergunta.setText(pergunta);
    }

    public boolean isResposta() {
        return resposta;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        labelPergunta = new javax.swing.JLabel();
        btnSim = new javax.swing.JButton();
        btnNao = new javax.swing.JButton();

        // Closing from the title bar disposes the window, and for a modal dialog this still
        // releases the caller's setVisible(true).
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        btnSim.setText("Sim");
        btnSim.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSimActionPerformed(evt);
            }
        });

        btnNao.setText("Não");
        btnNao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNaoActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelPergunta)
                .addContainerGap(359, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnSim)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnNao)
                .addGap(125, 125, 125))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelPergunta)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 84, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btnSim)
                    .addComponent(btnNao))
                .addContainerGap())
        );

        pack();
    }

    /**
     * Hiding the dialog is what ends a modal setVisible(true) call here. The field is written
     * first, so the caller's read after that call sees true.
     */
    private void btnSimActionPerformed(java.awt.event.ActionEvent evt) {
        resposta = true;
        setVisible(false);
    }

    private void btnNaoActionPerformed(java.awt.event.ActionEvent evt) {
        resposta = false;
        setVisible(false);
    }

    private javax.swing.JButton btnNao;
    private javax.swing.JButton btnSim;
    private javax.swing.JLabel labelPergunta;
}
