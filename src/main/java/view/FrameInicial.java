/*
 * Opening window that drives the connection steps through three menu items and enables them in a
 * fixed order. Only Conectar starts enabled. Once connected, Conectar is switched off and
 * Desconectar and Iniciar are switched on; a disconnect reverses that, so Iniciar can be chosen
 * only while connected. Each menu action forwards to the shared JogoController and only then
 * changes the menu state.
 */
package view;

import controller.JogoController;

public class FrameInicial extends javax.swing.JFrame {

    /**
     * Assigned after initComponents. Every menu action calls into it, so it must not be null.
     */
    JogoController controller;
    
    public FrameInicial(JogoController controller) {
        initComponents();
        this.controller = controller;
        // These calls need the menu items that initComponents creates, which is why the
        // constructor builds the form first.
        iniciar.setEnabled(false);
        desconectar.setEnabled(false);
    }
    
    private void conectar(){
        // The menu state changes only after a connection is made. If it fails, the items keep
        // their previous enabled state.
        if (!controller.conectar()) {
            return;
        }
        conectar.setEnabled(false);
        desconectar.setEnabled(true);
        iniciar.setEnabled(true);
    }
    
    private void iniciar(){
        // Leaves the menu unchanged, so Iniciar stays available and can be chosen again while
        // connected.
        controller.iniciar();
    }
    
    private void desconectar(){
        controller.desconectar();
        conectar.setEnabled(true);
        desconectar.setEnabled(false);
        iniciar.setEnabled(false);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel2 = new javax.swing.JLabel();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu1 = new javax.swing.JMenu();
        conectar = new javax.swing.JMenuItem();
        desconectar = new javax.swing.JMenuItem();
        iniciar = new javax.swing.JMenuItem();

        // Closing this window ends the whole JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        // getResource returns null when the image is missing from the classpath, and building the
        // ImageIcon then fails, so the form cannot be built without this image.
        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/leilao.jpg"))); // NOI18N

        jMenu1.setText("Arquivo");

        conectar.setText("Conectar");
        conectar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                conectarActionPerformed(evt);
            }
        });
        jMenu1.add(conectar);

        desconectar.setText("Desconectar");
        desconectar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                desconectarActionPerformed(evt);
            }
        });
        jMenu1.add(desconectar);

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
    }

    private void conectarActionPerformed(java.awt.event.ActionEvent evt) {
        conectar();
    }

    private void iniciarActionPerformed(java.awt.event.ActionEvent evt) {
        iniciar();
    }

    private void desconectarActionPerformed(java.awt.event.ActionEvent evt) {
        desconectar();
    }

    private javax.swing.JMenuItem conectar;
    private javax.swing.JMenuItem desconectar;
    private javax.swing.JMenuItem iniciar;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenuBar jMenuBar1;
}
