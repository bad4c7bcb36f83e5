/*
 * Opening window: it shows a picture and an Arquivo menu whose Conectar and Iniciar items forward
 * to the JogoController. Iniciar starts disabled and is enabled only after Conectar has made a
 * connection. Conectar then disables itself, so the menu forces connect-before-start and allows a
 * single connection from this window.
 */
package view;

import controller.JogoController;

public class FrameInicial extends javax.swing.JFrame {

    JogoController controller;

    public FrameInicial(JogoController controller) {
        initComponents();
        this.controller = controller;
        // Disabled until conectar connects, so a match cannot be requested before a connection.
        iniciar.setEnabled(false);

    }

    private void conectar() {

        // A failed connection leaves the menu as it was, so Conectar can be tried again.
        if (!controller.conectar()) {
            return;
        }
        conectar.setEnabled(false);
        // From here on only Iniciar stays usable in this window.
        iniciar.setEnabled(true);
    }

    private void iniciar() {
        // Iniciar stays enabled afterwards, so it can be chosen more than once.
        controller.iniciar();
        
        
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel2 = new javax.swing.JLabel();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu1 = new javax.swing.JMenu();
        conectar = new javax.swing.JMenuItem();
        iniciar = new javax.swing.JMenuItem();

        // Closing this window ends the whole application.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        // The image must exist on the classpath under /images. The label is the only content, so
        // pack sizes the window to the picture.
        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/leilao.jpg"))); // NOI18N

        jMenu1.setText("Arquivo");

        conectar.setText("Conectar");
        conectar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                conectarActionPerformed(evt);
            }
        });
        jMenu1.add(conectar);

        iniciar.setText("Iniciar");
        iniciar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                iniciarActionPerformed(evt);
            }
        });
        jMenu1.add(iniciar);

        jMenuBar1.add(jMenu1);

        setJMenuBar(jMenuBar1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel2)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel2)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Menu handlers only delegate to the private methods above.
     */
    private void conectarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_conectarActionPerformed
        conectar();
    }//GEN-LAST:event_conectarActionPerformed

    private void iniciarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_iniciarActionPerformed
        iniciar();
    }//GEN-LAST:event_iniciarActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JMenuItem conectar;
    private javax.swing.JMenuItem iniciar;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenuBar jMenuBar1;
    // End of variables declaration//GEN-END:variables
}
