/*
 * Board window for a match. Twenty-four square panels form a ring along the window edge, labels
 * show each player's name and funds, an arrow marks whose turn it is, and a clickable die label
 * reports rolls to the JogoController. The controller pushes state in through setNomes and
 * atualizaInterface, which redraws funds, both pawns and the die face and then flips the turn
 * marker. Indices 0 to 23 in casas are the positions the controller sends; they start at the
 * bottom-right corner and run clockwise. Menu items and the Minhas obras button only forward to
 * the controller.
 */
package view;

import controller.JogoController;

import javax.swing.ImageIcon;

import model.DadosInterface;

public class FrameTabuleiro extends javax.swing.JFrame {

    /**
     * Index i holds the panel for square i+1, so panelCasa1 is at index 0. It is filled by
     * iniciaCasas and read by atualizaPeao, so pawn positions must lie between 0 and 23.
     */
    PanelCasa casas[] = new PanelCasa[24];
    JogoController controller;

    public FrameTabuleiro(JogoController controller) {
        // initComponents must run first because iniciaCasas reads the panelCasa fields it creates,
        // and the pawn calls below need casas filled.
        initComponents();
        iniciaCasas();
        // Only seta1 stays visible, so player 1's turn is marked first. trocaVez depends on
        // exactly one arrow being visible, since it toggles both arrows together.
        seta2.setVisible(false);
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // Both pawns begin on square 0, the same picture atualizaPeao draws for positions (0, 0).
        casas[0].mostraPeao(1);
        casas[0].mostraPeao(2);
        // Nothing above uses controller; the event handlers read it only after the constructor
        // returns.
        this.controller = controller;
    }

    public void setNomes(String nome1, String nome2) {
        this.nome1.setText(nome1);
        this.nome2.setText(nome2);
    }

    /**
     * Redraws from scratch: every square loses its pawns first, so earlier positions never linger.
     * For example, (5, 0) clears all 24 squares, then puts pawn 1 on square 5 and pawn 2 on square
     * 0. Equal positions put both pawns on one square. A value outside 0 to 23 throws
     * ArrayIndexOutOfBoundsException after the pawns are already hidden.
     */
    public void atualizaPeao(int posicao1, int posicao2) {
        for (PanelCasa casa : casas) {
            casa.escondePeoes();
        }
        System.out.println(posicao1+" "+posicao2);
        casas[posicao1].mostraPeao(1);
        casas[posicao2].mostraPeao(2);
        
    }

    public void atualizaInterface(DadosInterface dados) {
        // Funds are shown in thousands: a value of 1500 prints as R$1500.000,00, the same as the
        // starting text.
        fundos1.setText("R$" + dados.getFundos1() + ".000,00");
        fundos2.setText("R$" + dados.getFundos2() + ".000,00");
        atualizaPeao(dados.getPosicao1(), dados.getPosicao2());
        // The die face is loaded from /images/dados/dado<n>.jpg, so every value getDadoSorteado
        // can return needs a matching image. dado1.jpg is the initial face.
        dado.setIcon(new ImageIcon(getClass().getResource("/images/dados/dado" + dados.getDadoSorteado() + ".jpg")));

        // Every interface update also passes the turn, so two calls within one turn would flip the
        // marker back.
        trocaVez();

    }

    /**
     * Toggles rather than sets, so the result depends on the current state. With one arrow visible
     * at the start, each call moves the marker between the two player rows and flips whether the
     * die is enabled.
     */
    public void trocaVez() {
        seta1.setVisible(!seta1.isVisible());
        seta2.setVisible(!seta2.isVisible());
        dado.setEnabled(!dado.isEnabled());
    }

    private void iniciaCasas() {
        // casas holds whatever setDescricao returns. The squares repeat in four groups of six
        // (indices 0-5, 6-11, 12-17, 18-23), and each group starts with a bank auction and a
        // private auction. The amounts are display text only.
        casas[0] = panelCasa1.setDescricao("Leilão bancário");
        casas[1] = panelCasa2.setDescricao("Leilão particular");
        casas[2] = panelCasa3.setDescricao("Ganhe uma obra");
        casas[3] = panelCasa4.setDescricao("Compre uma obra do banco por R$500.000,00");
        casas[4] = panelCasa5.setDescricao("Venda uma obra do banco por R$250.000,00");
        casas[5] = panelCasa6.setDescricao("Receba R$300.000,00");

        casas[6] = panelCasa7.setDescricao("Leilão bancário");
        casas[7] = panelCasa8.setDescricao("Leilão particular");
        casas[8] = panelCasa9.setDescricao("Venda uma obra ao banco");
        casas[9] = panelCasa10.setDescricao("Compre uma obra do banco por R$250.000,00");
        casas[10] = panelCasa11.setDescricao("Venda uma obra do banco por R$500.000,00");
        casas[11] = panelCasa12.setDescricao("Receba R$100.000,00");

        casas[12] = panelCasa13.setDescricao("Leilão bancário");
        casas[13] = panelCasa14.setDescricao("Leilão particular");
        casas[14] = panelCasa15.setDescricao("Ganhe uma obra");
        casas[15] = panelCasa16.setDescricao("Compre uma obra do banco por R$630.000,00");
        casas[16] = panelCasa17.setDescricao("Venda uma obra do banco por R$300.000,00");
        casas[17] = panelCasa18.setDescricao("Receba R$150.000,00");

        casas[18] = panelCasa19.setDescricao("Leilão bancário");
        casas[19] = panelCasa20.setDescricao("Leilão particular");
        casas[20] = panelCasa21.setDescricao("Venda uma obra ao banco");
        casas[21] = panelCasa22.setDescricao("Compre uma obra do banco por R$300.000,00");
        casas[22] = panelCasa23.setDescricao("Venda uma obra do banco por R$630.000,00");
        casas[23] = panelCasa24.setDescricao("Receba R$500.000,00");
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        nome1 = new javax.swing.JLabel();
        fundos1 = new javax.swing.JLabel();
        nome2 = new javax.swing.JLabel();
        fundos2 = new javax.swing.JLabel();
        seta1 = new javax.swing.JLabel();
        seta2 = new javax.swing.JLabel();
        minhasObras = new javax.swing.JButton();
        panelCasa1 = new view.PanelCasa();
        panelCasa2 = new view.PanelCasa();
        panelCasa3 = new view.PanelCasa();
        panelCasa4 = new view.PanelCasa();
        panelCasa5 = new view.PanelCasa();
        panelCasa6 = new view.PanelCasa();
        panelCasa7 = new view.PanelCasa();
        panelCasa8 = new view.PanelCasa();
        panelCasa9 = new view.PanelCasa();
        panelCasa10 = new view.PanelCasa();
        panelCasa11 = new view.PanelCasa();
        panelCasa12 = new view.PanelCasa();
        panelCasa13 = new view.PanelCasa();
        panelCasa14 = new view.PanelCasa();
        panelCasa15 = new view.PanelCasa();
        panelCasa16 = new view.PanelCasa();
        panelCasa17 = new view.PanelCasa();
        panelCasa18 = new view.PanelCasa();
        panelCasa19 = new view.PanelCasa();
        panelCasa20 = new view.PanelCasa();
        panelCasa21 = new view.PanelCasa();
        panelCasa22 = new view.PanelCasa();
        panelCasa23 = new view.PanelCasa();
        panelCasa24 = new view.PanelCasa();
        obras = new javax.swing.JLabel();
        cartas = new javax.swing.JLabel();
        dado = new javax.swing.JLabel();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu1 = new javax.swing.JMenu();
        cancelar = new javax.swing.JMenuItem();
        reiniciar = new javax.swing.JMenuItem();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // AbsoluteLayout places each component at the x, y, width and height in its constraints. A
        // size of -1 uses the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        nome1.setText("Player 1");
        // Player 1's row is at y=130 and player 2's at y=150. The arrows at x=120 sit to the left
        // of the names, so the visible one points at the player whose turn it is.
        getContentPane().add(nome1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 130, 74, 10));

        // Starting text; atualizaInterface replaces it using the same format.
        fundos1.setText("R$1500.000,00");
        getContentPane().add(fundos1, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 130, 100, 10));

        nome2.setText("Player 2");
        getContentPane().add(nome2, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 150, 74, 10));

        fundos2.setText("R$1500.000,00");
        getContentPane().add(fundos2, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 150, 100, 10));

        seta1.setText("----->");
        // Same row as nome1; this is the arrow shown for player 1's turn.
        getContentPane().add(seta1, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 130, -1, 10));

        seta2.setText("----->");
        getContentPane().add(seta2, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 150, -1, 10));

        minhasObras.setText("Minhas obras");
        minhasObras.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                minhasObrasActionPerformed(evt);
            }
        });
        // Shows the local player's works through controller.minhasObras.
        getContentPane().add(minhasObras, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 480, 131, 57));

        // The 100 by 100 constraint, not the 120 preferred size, sets the drawn size. Squares are
        // 110 pixels apart, which leaves 10-pixel gaps. panelCasa1 is the bottom-right corner,
        // panelCasa8 the bottom-left, panelCasa13 the top-left and panelCasa20 the top-right.
        // panelCasa24 ends just above the start, which makes the ring clockwise on screen.
        panelCasa1.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa1, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 550, 100, 100));

        panelCasa2.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa2, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 550, 100, 100));

        panelCasa3.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa3, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 550, 100, 100));

        panelCasa4.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa4, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 550, 100, 100));

        panelCasa5.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa5, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 550, 100, 100));

        panelCasa6.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa6, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 550, 100, 100));

        panelCasa7.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa7, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 550, 100, 100));

        panelCasa8.setPreferredSize(new java.awt.Dimension(120, 120));
        // Bottom-left corner; from the next square on, the ring climbs the left edge.
        getContentPane().add(panelCasa8, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 550, 100, 100));

        panelCasa9.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa9, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 440, 100, 100));

        panelCasa10.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa10, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 330, 100, 100));

        panelCasa11.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa11, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 220, 100, 100));

        panelCasa12.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa12, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 110, 100, 100));

        panelCasa13.setPreferredSize(new java.awt.Dimension(120, 120));
        // Top-left corner; from here the ring runs right along the top edge.
        getContentPane().add(panelCasa13, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 100, 100));

        panelCasa14.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa14, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 0, 100, 100));

        panelCasa15.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa15, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 0, 100, 100));

        panelCasa16.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa16, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 0, 100, 100));

        panelCasa17.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa17, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 0, 100, 100));

        panelCasa18.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa18, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 0, 100, 100));

        panelCasa19.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa19, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 0, 100, 100));

        panelCasa20.setPreferredSize(new java.awt.Dimension(120, 120));
        // Top-right corner; from here the ring runs down the right edge back toward panelCasa1.
        getContentPane().add(panelCasa20, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 0, 100, 100));

        panelCasa21.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa21, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 110, 100, 100));

        panelCasa22.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa22, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 220, 100, 100));

        panelCasa23.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa23, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 330, 100, 100));

        panelCasa24.setPreferredSize(new java.awt.Dimension(120, 120));
        getContentPane().add(panelCasa24, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 440, 100, 100));

        obras.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/obras.jpg"))); // NOI18N
        getContentPane().add(obras, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 110, -1, -1));

        cartas.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/cartaovalor.jpg"))); // NOI18N
        getContentPane().add(cartas, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 300, -1, -1));

        // A JLabel with a mouse listener serves as the roll button. atualizaInterface replaces its
        // icon after each update.
        dado.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/dados/dado1.jpg"))); // NOI18N
        dado.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        dado.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                dadoMouseClicked(evt);
            }
        });
        getContentPane().add(dado, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 470, -1, -1));

        jMenu1.setText("Arquivo");

        cancelar.setText("Cancelar partida");
        cancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelarActionPerformed(evt);
            }
        });
        jMenu1.add(cancelar);

        reiniciar.setText("Reiniciar");
        reiniciar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                reiniciarActionPerformed(evt);
            }
        });
        jMenu1.add(reiniciar);

        jMenuBar1.add(jMenu1);

        setJMenuBar(jMenuBar1);

        // pack sizes the window to fit the absolutely placed components.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Each handler only forwards to the matching controller method; game rules and network calls
     * happen there.
     */
    private void minhasObrasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_minhasObrasActionPerformed
        controller.minhasObras();
    }//GEN-LAST:event_minhasObrasActionPerformed

    private void dadoMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_dadoMouseClicked
        controller.dadoGirado();
    }//GEN-LAST:event_dadoMouseClicked

    private void cancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelarActionPerformed
        controller.cancelar();
    }//GEN-LAST:event_cancelarActionPerformed

    private void reiniciarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_reiniciarActionPerformed
        controller.reiniciar();
    }//GEN-LAST:event_reiniciarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JMenuItem cancelar;
    private javax.swing.JLabel cartas;
    private javax.swing.JLabel dado;
    private javax.swing.JLabel fundos1;
    private javax.swing.JLabel fundos2;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JButton minhasObras;
    private javax.swing.JLabel nome1;
    private javax.swing.JLabel nome2;
    private javax.swing.JLabel obras;
    private view.PanelCasa panelCasa1;
    private view.PanelCasa panelCasa10;
    private view.PanelCasa panelCasa11;
    private view.PanelCasa panelCasa12;
    private view.PanelCasa panelCasa13;
    private view.PanelCasa panelCasa14;
    private view.PanelCasa panelCasa15;
    private view.PanelCasa panelCasa16;
    private view.PanelCasa panelCasa17;
    private view.PanelCasa panelCasa18;
    private view.PanelCasa panelCasa19;
    private view.PanelCasa panelCasa2;
    private view.PanelCasa panelCasa20;
    private view.PanelCasa panelCasa21;
    private view.PanelCasa panelCasa22;
    private view.PanelCasa panelCasa23;
    private view.PanelCasa panelCasa24;
    private view.PanelCasa panelCasa3;
    private view.PanelCasa panelCasa4;
    private view.PanelCasa panelCasa5;
    private view.PanelCasa panelCasa6;
    private view.PanelCasa panelCasa7;
    private view.PanelCasa panelCasa8;
    private view.PanelCasa panelCasa9;
    private javax.swing.JMenuItem reiniciar;
    private javax.swing.JLabel seta1;
    private javax.swing.JLabel seta2;
    // End of variables declaration//GEN-END:variables
}
