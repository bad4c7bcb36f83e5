/*
 * One board square, with a text label at the top and two pawn icons that are each shown or hidden
 * on their own. The board calls setDescricao once to set the text, then calls escondePeoes and
 * mostraPeao on each move.
 */
package view;

public class PanelCasa extends javax.swing.JPanel {

    /**
     * Only stored and returned; nothing in this class reads it.
     */
    int indice;
    public PanelCasa() {
        initComponents();
        // Squares start empty, and the board shows pawns explicitly.
        peao1.setVisible(false);
        peao2.setVisible(false);
    }

    public int getIndice() {
        return indice;
    }

    public void setIndice(int indice) {
        this.indice = indice;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        descricao = new javax.swing.JLabel();
        peao1 = new javax.swing.JLabel();
        peao2 = new javax.swing.JLabel();

        setBackground(new java.awt.Color(204, 204, 204));
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // The board replaces this preferred size with 120 by 120 and then draws each square at 100
        // by 100.
        setPreferredSize(new java.awt.Dimension(80, 80));

        peao1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/peao1.png"))); // NOI18N

        peao2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/peao2.png"))); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, pawn 2 sits at the left and pawn 1 at the right. Vertically, pawn 1 is
        // under the text and pawn 2 is at the bottom, so both pawns can show side by side in one
        // square.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(descricao)
                .addGap(0, 0, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(peao2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(peao1)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(descricao)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 26, Short.MAX_VALUE)
                        .addComponent(peao1))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(peao2)))
                .addContainerGap())
        );
    }

    // Wrapped in HTML so the label text can break across lines
    public PanelCasa setDescricao(String texto) {
        descricao.setText("<html>" + texto + "</html>");
        // Returning the panel lets the caller set the text and store the panel in one expression.
        return this;
    }

    public void escondePeoes(){
        peao1.setVisible(false);
        peao2.setVisible(false);
        
    }
    
    /**
     * Any value other than 1, such as 0 or 3, shows pawn 2. The method is package-private, so only
     * classes in view can call it.
     */
    void mostraPeao(int peao){
        if(peao == 1){
            peao1.setVisible(true);
        }else{
            peao2.setVisible(true);
        }
    }
    
    private javax.swing.JLabel descricao;
    private javax.swing.JLabel peao1;
    private javax.swing.JLabel peao2;
}
