package rede;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import br.ufsc.inf.leobr.cliente.OuvidorProxy;
import br.ufsc.inf.leobr.cliente.Proxy;
import br.ufsc.inf.leobr.cliente.exception.JahConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;
import br.ufsc.inf.leobr.servidor.Servidor;

import controller.JogoController;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import model.Obra;
import model.Participante;
import model.Tabuleiro;

import view.PanelObra;
import view.VerObras;

/**
 * Test helper: starts the stand-in server, plays the other player ("Beto") on a Proxy of its own
 * against the program's controller ("Ana"), and answers the program's dialogs.
 */
public class Mesa {

    static final long ESPERA = 10000;
    public static Proxy oponente;
    /** What the other player received: start positions, messages and the server's texts. */
    static final BlockingQueue<Object> recebidas = new LinkedBlockingQueue<Object>();
    static boolean servidor;

    public static void iniciaServidor() throws Exception {
        if (!servidor) {
            servidor = true;
            Thread t = new Thread(() -> {
                try {
                    Servidor.main(new String[0]);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
            t.setDaemon(true);
            t.start();
            espera(() -> {
                try (Socket s = new Socket("localhost", Proxy.PORTA)) {
                    return true;
                } catch (Exception ex) {
                    return false;
                }
            });
        }
    }

    /**
     * Starts a match between Ana and Beto. When Ana starts it, her controller builds the board at
     * position 1; otherwise Beto builds it and sends it. Returns Beto's board.
     */
    public static Tabuleiro novaPartida(boolean anaComeca) throws Exception {
        iniciaServidor();
        JogoController controller = JogoController.getInstance();
        try {
            Proxy.getInstance().conectar("localhost", "Ana");
        } catch (JahConectadoException ex) {
            // Connected by an earlier test.
        }
        if (oponente == null) {
            oponente = new Proxy();
            oponente.addOuvinte(new Ouvinte());
            oponente.conectar("localhost", "Beto");
            espera(() -> Proxy.getInstance().obterNomeAdversarios().contains("Beto"));
        }
        try {
            oponente.finalizarPartida();
            recebe(String.class);
            clica("OK");
        } catch (NaoJogandoException ex) {
            // No match running.
        }
        recebidas.clear();
        if (anaComeca) {
            conclui(acao(controller::iniciar));
            return recebe(ConfiguracaoJogo.class).tabuleiro;
        }
        oponente.iniciarPartida(2);
        recebe(Integer.class);
        Tabuleiro tab = new Tabuleiro(new Participante("Beto"), new Participante("Ana"));
        Tabuleiro anterior = controller.getTabuleiro();
        oponente.enviaJogada(new ConfiguracaoJogo(tab));
        // configuraJogo turns the die off last.
        espera(() -> controller.getTabuleiro() != anterior
                && !((JLabel) campo(campo(controller, "ft"), "dado")).isEnabled());
        return tab;
    }

    static class Ouvinte implements OuvidorProxy {
        public void iniciarNovaPartida(Integer posicao) {
            recebidas.add(posicao);
        }

        public void receberJogada(br.ufsc.inf.leobr.cliente.Jogada jogada) {
            recebidas.add(jogada);
        }

        public void finalizarPartidaComErro(String message) {
            recebidas.add(message);
        }

        public void receberMensagem(String msg) {
        }

        public void tratarConexaoPerdida() {
        }

        public void tratarPartidaNaoIniciada(String message) {
        }
    }

    /** The next thing Beto receives of that type, passing over start positions. */
    public static <T> T recebe(Class<T> tipo) throws InterruptedException {
        while (true) {
            Object o = recebidas.poll(ESPERA, TimeUnit.MILLISECONDS);
            assertNotNull(o, "Beto não recebeu " + tipo.getSimpleName());
            if (tipo.isInstance(o)) {
                return tipo.cast(o);
            }
            assertTrue(o instanceof Integer, "Beto recebeu " + o);
        }
    }

    /** Runs on the event thread, as a click does; the dialogs it opens are answered after. */
    public static CompletableFuture<Object> acao(Runnable r) {
        return calcula(() -> {
            r.run();
            return null;
        });
    }

    public static <T> CompletableFuture<T> calcula(Callable<T> c) {
        CompletableFuture<T> f = new CompletableFuture<T>();
        SwingUtilities.invokeLater(() -> {
            try {
                f.complete(c.call());
            } catch (Throwable t) {
                f.completeExceptionally(t);
            }
        });
        return f;
    }

    public static <T> T conclui(CompletableFuture<T> f) throws Exception {
        return f.get(ESPERA, TimeUnit.MILLISECONDS);
    }

    public static void espera(BooleanSupplier condicao) throws InterruptedException {
        long fim = System.currentTimeMillis() + ESPERA;
        while (!condicao.getAsBoolean()) {
            if (System.currentTimeMillis() > fim) {
                fail("tempo esgotado");
            }
            Thread.sleep(20);
        }
    }

    /** The showing dialog that matches. */
    public static Window janela(Predicate<Window> filtro) throws InterruptedException {
        Window[] achada = new Window[1];
        espera(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && filtro.test(w)) {
                    achada[0] = w;
                    return true;
                }
            }
            return false;
        });
        // A modal dialog shown off the event thread hangs if hidden before its show finishes;
        // a player is never that quick.
        Thread.sleep(300);
        return achada[0];
    }

    /** Presses the button of the showing dialog; returns the dialog's texts. */
    public static String clica(String botao) throws InterruptedException {
        Window w = janela(j -> !componentes(j, AbstractButton.class, b -> botao.equals(b.getText())).isEmpty());
        String textos = String.join("\n", componentes(w, JLabel.class, l -> l.getText() != null)
                .stream().map(JLabel::getText).toList());
        AbstractButton b = componentes(w, AbstractButton.class, x -> botao.equals(x.getText())).get(0);
        SwingUtilities.invokeLater(b::doClick);
        // A JOptionPane shown off the event thread is disposed through it: wait for that too.
        espera(() -> !w.isShowing() && (!w.isDisplayable() || componentes(w, JOptionPane.class, x -> true).isEmpty()));
        return textos;
    }

    /** Types the answer into the showing input dialog and presses OK. */
    public static void digita(String texto) throws InterruptedException {
        Window w = janela(j -> !componentes(j, JTextField.class, x -> true).isEmpty());
        componentes(w, JTextField.class, x -> true).get(0).setText(texto);
        clica("OK");
    }

    /** Clicks a work in the showing VerObras and returns the work it selected. */
    public static Obra escolhe(int indice) throws InterruptedException {
        VerObras v = (VerObras) janela(j -> j instanceof VerObras);
        PanelObra p = componentes(v, PanelObra.class, x -> true).get(indice);
        SwingUtilities.invokeLater(() -> p.dispatchEvent(
                new MouseEvent(p, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
        espera(() -> !v.isShowing());
        return v.getSelecionada();
    }

    /** Closes the showing VerObras from its title bar. */
    public static void fecha() throws InterruptedException {
        Window v = janela(j -> j instanceof VerObras);
        SwingUtilities.invokeLater(() -> v.dispatchEvent(new WindowEvent(v, WindowEvent.WINDOW_CLOSING)));
        espera(() -> !v.isShowing());
    }

    public static <T extends Component> List<T> componentes(Container c, Class<T> tipo, Predicate<T> filtro) {
        List<T> lista = new ArrayList<T>();
        for (Component filho : c.getComponents()) {
            if (tipo.isInstance(filho) && filtro.test(tipo.cast(filho))) {
                lista.add(tipo.cast(filho));
            }
            if (filho instanceof Container) {
                lista.addAll(componentes((Container) filho, tipo, filtro));
            }
        }
        return lista;
    }

    /** Reads a field that the program keeps to itself. */
    public static Object campo(Object o, String nome) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nome);
                f.setAccessible(true);
                return f.get(o);
            } catch (ReflectiveOperationException ex) {
                // Declared higher up.
            }
        }
        throw new IllegalArgumentException(nome);
    }

    @SuppressWarnings("unchecked")
    public static List<Obra> banco(Tabuleiro tab) {
        return (List<Obra>) campo(campo(tab, "banco"), "obras");
    }

    /** A copy as the other program receives it. */
    @SuppressWarnings("unchecked")
    public static <T> T copia(T o) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(o);
        }
        return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }
}
