/*
 * Drives the program's controller singleton the way a player would, through its menus, its die and
 * the dialogs that Mesa answers, while Mesa's second Proxy plays Beto. The tests share one
 * controller and, from the third test on, one running server and one connection, so their order
 * matters. The first two tests need the server not yet started, and the later ones start each
 * match with Mesa.novaPartida, which ends the match before it. Private windows and labels are read
 * by reflection through Mesa.campo.
 */
package rede;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controller.JogoController;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;

import model.Obra;
import model.Participante;
import model.Tabuleiro;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Timeout;

import view.PanelCasa;
import view.PanelObra;
import view.UnclosableDialog;
import view.VerObras;

/**
 * One test for each thing a player does, Ana being this program and Beto the other player. Runs
 * first, since the first tests need the server not started yet.
 */
@Order(1)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class JogosTest {

    JogoController controller = JogoController.getInstance();

    /**
     * Menu 0 of the window in the controller's field fi; in the tests below, items 0, 1 and 2 are
     * connect, disconnect and start.
     */
    JMenu arquivo() {
        return ((JFrame) Mesa.campo(controller, "fi")).getJMenuBar().getMenu(0);
    }

    void assertMenu(boolean conectar, boolean desconectar, boolean iniciar) throws Exception {
        assertEquals(conectar, arquivo().getItem(0).isEnabled());
        assertEquals(desconectar, arquivo().getItem(1).isEnabled());
        assertEquals(iniciar, arquivo().getItem(2).isEnabled());
    }

    /**
     * Reads a field of the board window held in the controller's field ft.
     */
    Object tela(String campo) {
        return Mesa.campo(Mesa.campo(controller, "ft"), campo);
    }

    String texto(String campo) {
        return ((JLabel) tela(campo)).getText();
    }

    @Test
    @Order(1)
    void inicioMostraAImagemEOMenu() throws Exception {
        JFrame fi = (JFrame) Mesa.campo(controller, "fi");
        assertTrue(fi.isShowing());
        // The start window's label carries an icon 600 pixels wide.
        assertEquals(600, ((JLabel) Mesa.campo(fi, "jLabel2")).getIcon().getIconWidth());
        assertEquals("Arquivo", arquivo().getText());
        assertEquals("Conectar", arquivo().getItem(0).getText());
        assertMenu(true, false, false);
    }

    @Test
    @Order(2)
    void conectarSemServidorEDesconectarSemConexaoMostramOErro() throws Exception {
        // The server is not running yet, so after the name is typed the connection fails with a
        // message.
        Mesa.acao(arquivo().getItem(0)::doClick);
        Mesa.digita("Ana");
        assertTrue(Mesa.clica("OK").startsWith("Não foi possível conectar ao servidor localhost"));
        // Desconectar stays off; the controller still answers it, as after a lost connection.
        CompletableFuture<Object> f = Mesa.acao(controller::desconectar);
        assertEquals("Você não está conectado", Mesa.clica("OK"));
        Mesa.conclui(f);
        assertMenu(true, false, false);
    }

    @Test
    @Order(3)
    void conectarIniciarSozinhoEDesconectar() throws Exception {
        // Starts the server once for the rest of the run; Mesa skips this on later calls.
        Mesa.iniciaServidor();
        CompletableFuture<Object> f = Mesa.acao(arquivo().getItem(0)::doClick);
        Mesa.digita("Ana");
        Mesa.conclui(f);
        assertMenu(false, true, true);
        // With only Ana connected, start is refused; disconnect then restores the first menu
        // state.
        f = Mesa.acao(arquivo().getItem(2)::doClick);
        assertEquals("Não existem jogadores suficientes conectados", Mesa.clica("OK"));
        Mesa.conclui(f);
        Mesa.conclui(Mesa.acao(arquivo().getItem(1)::doClick));
        assertMenu(true, false, false);
    }

    @Test
    @Order(4)
    void iniciarDaAsObrasEMandaOTabuleiro() throws Exception {
        // Ana starts, so her controller builds the board, and the board returned here is Beto's
        // deserialized copy of it.
        Tabuleiro copia = Mesa.novaPartida(true);
        Tabuleiro tab = controller.getTabuleiro();
        // 14 works in the bank plus 3 works for each player.
        assertEquals(14, Mesa.banco(tab).size());
        for (Tabuleiro t : new Tabuleiro[] {tab, copia}) {
            assertEquals("Ana", t.getDaVez().getNome());
            assertEquals("Beto", t.getNotDaVez().getNome());
            assertEquals(3, t.getDaVez().getObras().size());
            assertEquals(3, t.getNotDaVez().getObras().size());
            assertEquals(1500, t.getNotDaVez().getFundos());
        }
        // The copies hold the same works, matched by id since they are different objects.
        assertEquals(tab.getNotDaVez().getObras().get(2).getId(), copia.getNotDaVez().getObras().get(2).getId());
        assertEquals("Ana", texto("nome1"));
        // Funds are kept in thousands, so 1500 shows as R$1500.000,00.
        assertEquals("R$1500.000,00", texto("fundos2"));
        // The die is on for the player on turn.
        assertTrue(((JLabel) tela("dado")).isEnabled());

        // The other side: Beto builds the board and Ana's program shows it, with her die off.
        Tabuleiro deBeto = Mesa.novaPartida(false);
        assertEquals("Beto", texto("nome1"));
        assertEquals("Ana", texto("nome2"));
        assertFalse(((JLabel) tela("dado")).isEnabled());
        // Ana's program adopts Beto's board rather than building one.
        assertEquals(deBeto.getP1().getObras().get(0).getId(), controller.getTabuleiro().getP1().getObras().get(0).getId());
    }

    @Test
    @Order(5)
    void dadoMoveOPeaoEPassaAVez() throws Exception {
        Mesa.novaPartida(true);
        Participante ana = controller.getTabuleiro().getP1();
        // Without money or works, every square answers the roll with one message.
        ana.removeFundos(ana.getFundos());
        ana.getObras().clear();
        // The roll runs on the event thread; its square's message is closed, and the move reaches
        // Beto as a Jogada.
        Mesa.acao(controller::dadoGirado);
        Mesa.clica("OK");
        Jogada jogada = Mesa.recebe(Jogada.class);
        assertTrue(jogada.passos >= 1 && jogada.passos <= 6);
        // Starting from square 0, the square index equals the steps rolled.
        assertEquals(jogada.passos, ana.getCasa().getIndice());
        assertFalse(ana.isVez());
        // The pawn label is shown on the square panel whose array index is the roll.
        assertTrue(((JLabel) Mesa.campo(((PanelCasa[]) tela("casas"))[jogada.passos], "peao1")).isVisible());
        assertTrue(((ImageIcon) ((JLabel) tela("dado")).getIcon()).getDescription().endsWith("/dado" + jogada.passos + ".jpg"));
        // Polled until the die goes off, now that Beto is on turn.
        Mesa.espera(() -> !((JLabel) tela("dado")).isEnabled());

        // Not Ana's turn: the die does nothing.
        Mesa.conclui(Mesa.acao(controller::dadoGirado));
        assertEquals(jogada.passos, ana.getCasa().getIndice());
    }

    @Test
    @Order(6)
    void jogadaDoOponenteERepetidaComAMesmaObra() throws Exception {
        Tabuleiro deBeto = Mesa.novaPartida(false);
        // Beto lands on "Compre uma obra do banco por R$500.000,00".
        CompletableFuture<Obra> f = Mesa.calcula(() -> {
            // Both boards live in this one JVM, so Beto's own roll runs on the event thread here
            // and its dialog is pressed like Ana's.
            deBeto.executaPassos(3);
            return deBeto.executaJogada();
        });
        Mesa.clica("OK");
        Obra obra = Mesa.conclui(f);
        // Sending the move with the work and 3 steps makes Ana's program replay it on its copy of
        // the board.
        Mesa.oponente.enviaJogada(new Jogada(obra, 3));
        assertEquals("O adversário comprou a obra " + obra.getNome(), Mesa.clica("OK"));
        Tabuleiro tab = controller.getTabuleiro();
        // The replay ends with the turn leaving Beto, who is p1 of this board.
        Mesa.espera(() -> !tab.getP1().isVez());
        Participante beto = tab.getP1();
        assertEquals(3, beto.getCasa().getIndice());
        assertEquals(1000, beto.getFundos());
        // Index 3 follows his 3 starting works; the bank drops from 14 to 13.
        assertEquals(obra.getId(), beto.getObras().get(3).getId());
        assertEquals(13, Mesa.banco(tab).size());
        assertEquals("R$1000.000,00", texto("fundos1"));
        // The die comes back on for Ana.
        Mesa.espera(() -> ((JLabel) tela("dado")).isEnabled());
    }

    @Test
    @Order(7)
    void minhasObrasMostraAsCartas() throws Exception {
        Mesa.novaPartida(true);
        Participante ana = controller.getTabuleiro().getP1();
        // The window shows one PanelObra per work, each with its card value in thousands.
        Mesa.acao(controller::minhasObras);
        VerObras v = (VerObras) Mesa.janela(j -> j instanceof VerObras);
        List<PanelObra> paineis = Mesa.componentes(v, PanelObra.class, p -> true);
        assertEquals(3, paineis.size());
        assertEquals("R$" + ana.getObras().get(0).getCartaValor().getValor() + ".000,00",
                ((JLabel) Mesa.campo(paineis.get(0), "valor")).getText());
        Mesa.fecha();
        // With no works, a message shows instead of the window.
        ana.getObras().clear();
        Mesa.acao(controller::minhasObras);
        assertEquals("Não existem obras a serem mostradas", Mesa.clica("OK"));
    }

    @Test
    @Order(8)
    void reiniciarPerguntaAoOponente() throws Exception {
        Mesa.novaPartida(true);
        // The request goes to Beto, and a wait dialog shows until his answer comes.
        Mesa.acao(controller::reiniciar);
        Mesa.recebe(SolicitacaoReiniciar.class);
        Mesa.janela(j -> j instanceof UnclosableDialog);
        Mesa.oponente.enviaJogada(new RespostaReiniciar(false));
        assertEquals("O oponente recusou sua solicitação.", Mesa.clica("OK"));

        // Kept to check that an accepted restart puts a new board in the controller.
        Tabuleiro anterior = controller.getTabuleiro();
        Mesa.acao(controller::reiniciar);
        Mesa.recebe(SolicitacaoReiniciar.class);
        Mesa.janela(j -> j instanceof UnclosableDialog);
        Mesa.oponente.enviaJogada(new RespostaReiniciar(true));
        assertEquals("A solicitação de reinicio foi aceita.", Mesa.clica("OK"));
        // The new board is sent to Beto, with a full bank of 14.
        Tabuleiro nova = Mesa.recebe(ConfiguracaoJogo.class).tabuleiro;
        assertNotSame(anterior, controller.getTabuleiro());
        assertEquals(14, Mesa.banco(nova).size());

        // Asked by Beto: Não answers false, Sim answers true and hides the board.
        Mesa.oponente.enviaJogada(new SolicitacaoReiniciar());
        assertEquals("O adversário solicitou reinicio da partida. Deseja aceitar?", Mesa.clica("Não"));
        assertFalse(Mesa.recebe(RespostaReiniciar.class).resposta);
        Mesa.oponente.enviaJogada(new SolicitacaoReiniciar());
        Mesa.clica("Sim");
        assertTrue(Mesa.recebe(RespostaReiniciar.class).resposta);
        assertFalse(((JFrame) Mesa.campo(controller, "ft")).isVisible());
    }

    @Test
    @Order(9)
    void cancelarVoltaAJanelaInicial() throws Exception {
        Mesa.novaPartida(true);
        // Cancelling tells Ana and sends Beto the same text, which his listener queues as a
        // String; the start window then comes back.
        Mesa.acao(controller::cancelar);
        assertEquals("A partida foi finalizada por Ana", Mesa.clica("OK"));
        assertEquals("A partida foi finalizada por Ana", Mesa.recebe(String.class));
        Mesa.espera(((JFrame) Mesa.campo(controller, "fi"))::isVisible);
        assertFalse(((JFrame) Mesa.campo(controller, "ft")).isVisible());
    }

    @Test
    @Order(10)
    void fimDeJogoMostraOVencedor() throws Exception {
        Tabuleiro deBeto = Mesa.novaPartida(false);
        Tabuleiro tab = controller.getTabuleiro();
        for (Tabuleiro t : new Tabuleiro[] {deBeto, tab}) {
            // On both boards, the bank is cut to its first work and Ana, not on turn, is left with
            // no funds and no works, so the last work ends the game.
            Mesa.banco(t).subList(1, 14).clear();
            t.getNotDaVez().removeFundos(1500);
            t.getNotDaVez().getObras().clear();
        }
        // Beto lands on "Ganhe uma obra" and takes the bank's last work.
        CompletableFuture<Obra> f = Mesa.calcula(() -> {
            deBeto.executaPassos(2);
            return deBeto.executaJogada();
        });
        // Both OKs close dialogs that Beto's board opens in this JVM during his move.
        Mesa.clica("OK");
        Mesa.clica("OK");
        // The move reaches Ana's program, which replays it and shows one more message before the
        // result.
        Mesa.oponente.enviaJogada(new Jogada(Mesa.conclui(f), 2));
        Mesa.clica("OK");
        // Beto's total as Ana's board counts it: his 1500 plus the card values of the works he
        // holds there.
        int total = 1500;
        for (Obra o : tab.getP1().getObras()) {
            total += o.getCartaValor().getValor();
        }
        assertEquals("O participante Beto venceu, com um total de R$" + total + ".000,00", Mesa.clica("OK"));
        // Ana's copy of the bank is emptied too, since the work left it by id.
        assertTrue(Mesa.banco(tab).isEmpty());
    }
}
