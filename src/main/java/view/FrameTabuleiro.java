/*
 * Game board window that draws 24 squares around the edge, two pawns, both players' names and
 * funds, a turn arrow and a clickable die, and passes every user action to JogoController. The
 * constructor builds the form, fills the casas array from the 24 panels with their texts, and puts
 * both pawns on square 0 with player 1's arrow showing. After that, the controller pushes state in
 * through two methods. atualizaPeoes moves the pawns and shows the rolled die, and
 * atualizaInterface rewrites the funds and hands the turn over. The die, the Minhas obras button
 * and the menu items only forward clicks to the controller.
 */
package view;

import controller.JogoController;

import javax.swing.ImageIcon;

import model.DadosInterface;

public class FrameTabuleiro extends javax.swing.JFrame {

    /**
     * Board squares in play order. The array index is the position that atualizaPeao receives, so
     * 0 is the starting square and positions must stay within 0 to 23.
     */
    PanelCasa casas[] = new PanelCasa[24];
    /**
     * Receives every click from this window; it is assigned last in the constructor.
     */
    JogoController controller;
    

    public FrameTabuleiro(JogoController controller) {
        initComponents();
        // Must follow initComponents, which creates the panels, and must come before the pawn
        // calls below, which read casas[0].
        iniciaCasas();
        // Only player 1's arrow starts visible, and the die starts enabled. trocaVez flips these,
        // so this starting state decides which player each flip points to.
        seta2.setVisible(false);
        // Repeats the close operation set in initComponents, so closing the board ends the JVM.
        this.setDefaultCloseOperation(EXIT_ON_CLOSE);
        // Both pawns start on the first square, the same as passing positions 0 and 0 to
        // atualizaPeao.
        casas[0].mostraPeao(1);
        casas[0].mostraPeao(2);
        this.controller = controller;

    }
    

    /**
     * Replaces the placeholder names Player 1 and Player 2 set in initComponents. The first name
     * sits on the row of seta1 and fundos1.
     */
    public void setNomes(String nome1, String nome2) {
        this.nome1.setText(nome1);
        this.nome2.setText(nome2);
    }

    /**
     * Clears every square before drawing, so a pawn never stays behind on its old square. Both
     * positions may be the same square, which then shows both pawns. A value outside 0 to 23
     * throws ArrayIndexOutOfBoundsException after the board has already been cleared.
     */
    public void atualizaPeao(int posicao1, int posicao2) {
        for (PanelCasa casa : casas) {
            casa.escondePeoes();
        }
        casas[posicao1].mostraPeao(1);
        casas[posicao2].mostraPeao(2);
    }
    
    public void atualizaPeoes(DadosInterface dados){
        // The pawns move before the die icon changes. This method does not pass the turn;
        // atualizaInterface does that.
        atualizaPeao(dados.getPosicao1(), dados.getPosicao2());
        // The image path is built from the rolled value: 4 gives /images/dados/dado4.jpg. A value
        // with no matching file makes getResource return null, and building the ImageIcon then
        // fails.
        dado.setIcon(new ImageIcon(getClass().getResource("/images/dados/dado" + dados.getDadoSorteado()+ ".jpg")));
    }
    
    public void atualizaInterface(DadosInterface dados){
        // Funds are shown as a count of thousands, so 1250 becomes R$1250.000,00, and 1500 gives
        // the starting text R$1500.000,00.
        fundos1.setText("R$" + dados.getFundos1() + ".000,00");
        fundos2.setText("R$" + dados.getFundos2() + ".000,00");
        // Every interface refresh also passes the turn, so calling this twice for one move hands
        // the turn back.
        trocaVez();
    }
    
    public void desabilitaDado(){
        // Only the die is changed, not the arrows. A later trocaVez inverts the die state and so
        // enables it again.
        dado.setEnabled(false);
    }
    
    /**
     * Each call inverts the two arrows and the die. Starting from arrow 1 shown and the die
     * enabled, one call shows arrow 2 and disables the die, and a second call restores the start.
     * The arrows stay opposite only because they start opposite.
     */
    public void trocaVez(){
        seta1.setVisible(!seta1.isVisible());
        seta2.setVisible(!seta2.isVisible());
        dado.setEnabled(!dado.isEnabled());
    }

    private void iniciaCasas() {
        // setDescricao returns the panel itself, so each line both sets the text and stores the
        // panel at its board index. A six-square pattern of auctions, obra trades and a payment
        // repeats four times with different amounts.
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

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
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
        // AbsoluteLayout places each component at a fixed x and y with an explicit width and
        // height; a value of -1 takes the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        nome1.setText("Player 1");
        // Row 1 at y 130 and row 2 at y 150 each hold a name, then its funds. The funds labels
        // start with the same R$1500.000,00 text that atualizaInterface later overwrites.
        getContentPane().add(nome1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 130, 74, 10));

        fundos1.setText("R$1500.000,00");
        getContentPane().add(fundos1, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 130, 100, 10));

        nome2.setText("Player 2");
        getContentPane().add(nome2, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 150, 74, 10));

        fundos2.setText("R$1500.000,00");
        getContentPane().add(fundos2, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 150, 100, 10));

        seta1.setText("----->");
        // Each arrow sits just left of its player's row, at y 130 and y 150.
        getContentPane().add(seta1, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 130, -1, 10));

        seta2.setText("----->");
        getContentPane().add(seta2, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 150, -1, 10));

        minhasObras.setText("Minhas obras");
        minhasObras.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                minhasObrasActionPerformed(evt);
            }
        });
        getContentPane().add(minhasObras, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 480, 131, 57));

        // The constraints below give each square 100 by 100, and AbsoluteLayout uses that size
        // instead of this preferred size.
        panelCasa1.setPreferredSize(new java.awt.Dimension(120, 120));
        // Squares are 100 pixels wide on a 110-pixel step, leaving 10-pixel gaps. Square 0 is the
        // bottom-right corner. Indices run left along the bottom to 7, up the left side to 12,
        // right along the top to 19 and down the right side to 23, closing the loop next to square
        // 0.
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

        // This label and the obras label have no listeners; they only show images in the open
        // middle of the board.
        cartas.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/cartaovalor.jpg"))); // NOI18N
        getContentPane().add(cartas, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 300, -1, -1));

        // The die shows face 1 until atualizaPeoes replaces the icon.
        dado.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/dados/dado1.jpg"))); // NOI18N
        dado.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        // A mouse listener catches clicks on the die, since a JLabel fires no action events.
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

        pack();
    }

    private void minhasObrasActionPerformed(java.awt.event.ActionEvent evt) {
        // Forwards only. Nothing on the board changes here; it changes only through the public
        // update methods.
        controller.minhasObras();
    }

    private void dadoMouseClicked(java.awt.event.MouseEvent evt) {
        // Calls the controller on every click of the die label. Whose turn it is is not checked
        // here.
        controller.dadoGirado();
    }

    private void cancelarActionPerformed(java.awt.event.ActionEvent evt) {
        controller.cancelar();
    }

    private void reiniciarActionPerformed(java.awt.event.ActionEvent evt) {
        controller.reiniciar();
    }

    private javax.swing.JLabel cartas;
    private javax.swing.JMenuItem cancelar;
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
}
