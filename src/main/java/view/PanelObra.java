/*
 * Builds a clickable card that stacks an image, a name and an optional price label. Each
 * constructor calls initComponents first, because the labels stay null until that call creates
 * them and lays them out.
 */
package view;

import java.awt.Cursor;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

public class PanelObra extends javax.swing.JPanel {

    private JLabel foto;
    private JLabel nome;
    private JLabel valor;

    public PanelObra(String img, String nome, int valor) {
        initComponents();
        foto.setIcon(new ImageIcon(getClass().getResource(img)));
        this.nome.setText(nome);
        // The integer is read in thousands: valor 5 shows as "R$5.000,00".
        this.valor.setText("R$" + valor + ".000,00");
    }

    /**
     * This form never sets the value label, so the card shows only the image and the name.
     */
    public PanelObra(String img, String nome) {
        initComponents();
        foto.setIcon(new ImageIcon(getClass().getResource(img)));
        this.nome.setText(nome);
    }

    private void initComponents() {

        foto = new JLabel();
        nome = new JLabel();
        valor = new JLabel();
        setCursor(new Cursor(Cursor.HAND_CURSOR));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // All three labels share one column as wide as the widest of them, with a fixed 78-pixel
        // margin on its right.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(valor, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(foto, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(nome, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGap(78, 78, 78))
        );
        // From the top come the image, a fixed 43-pixel gap, the name, a small related gap, the
        // value, and a bottom gap of at least 25 pixels.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(foto)
                                .addGap(43, 43, 43)
                                .addComponent(nome)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(valor)
                                .addContainerGap(25, Short.MAX_VALUE))
        );
    }

}
