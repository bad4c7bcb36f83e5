/*
 * Tests each board square through the program's own controller, in a fresh match started by
 * Mesa.novaPartida before every test. joga runs executaPassos then executaJogada on the event
 * thread, so the test thread can press the square's dialogs before it concludes the future holding
 * the returned work. replay runs the on-turn player's square with a work, as the receiving side
 * does. The turn passes after each joga, so the player on turn alternates between Ana and Beto
 * within a test.
 */
package model.casa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controller.JogoController;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import model.Obra;
import model.Participante;
import model.Tabuleiro;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import rede.Mesa;

import view.UnclosableDialog;

/**
 * Each square as it acts for the roller and as the other side replays it, with its error path.
 * Ana (this program) is p1 and on turn; both pawns start on square 0.
 */
@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class CasasTest {

    Tabuleiro tab;
    Participante ana, beto;
    List<Obra> banco;

    @BeforeEach
    void partida() throws Exception {
        Mesa.novaPartida(true);
        tab = JogoController.getInstance().getTabuleiro();
        ana = tab.getP1();
        beto = tab.getNotDaVez();
        // The bank's live list, so its size follows every change without reading it again.
        banco = Mesa.banco(tab);
    }

    /** The player on turn lands on the square and it acts, as on a roll; the turn passes. */
    CompletableFuture<Obra> joga(int casa) {
        // With 0 steps, the player acts on the square they already stand on.
        return Mesa.calcula(() -> {
            tab.executaPassos(casa);
            return tab.executaJogada();
        });
    }

    /** The square replays a move of the player on turn with the work that came with it. */
    void replay(Obra obra) throws Exception {
        // The square is read on the test thread before the call, from whoever is on turn at that
        // moment.
        Casa casa = tab.getDaVez().getCasa();
        Mesa.acao(() -> casa.executaJogada(tab, obra));
    }

    boolean tem(Participante p, Obra obra) {
        // Matched by id, since copies made by Mesa.copia are different objects.
        return p.getObras().stream().anyMatch(o -> o.getId() == obra.getId());
    }

    @Test
    void leilaoBancario() throws Exception {
        CompletableFuture<Obra> f = joga(0);
        // Square 0 offers a purchase for 100, taking Ana from 1500 to 1400 and the bank from 14 to
        // 13.
        assertEquals("Deseja comprar uma obra por R$100.000?", Mesa.clica("Sim"));
        Mesa.clica("OK");
        Obra obra = Mesa.conclui(f);
        assertEquals(1400, ana.getFundos());
        assertTrue(tem(ana, obra));
        assertEquals(13, banco.size());

        f = joga(0);
        // Beto, now on turn, declines: nothing moves and the future holds null.
        Mesa.clica("Não");
        assertNull(Mesa.conclui(f));
        assertEquals(1500, beto.getFundos());
        assertEquals(3, beto.getObras().size());
        assertEquals(13, banco.size());

        // The other side replays a purchase with the work that came with it; a declined one, none.
        Mesa.conclui(Mesa.acao(() -> ana.getCasa().executaJogada(tab, null)));
        assertEquals(1400, ana.getFundos());
        // The turn is Ana's again, so replay uses her square 0; the serialized copy of bank work 5
        // must be found there by id, leaving 12 in the bank and her funds at 1300.
        Obra comprada = Mesa.copia(banco.get(5));
        replay(comprada);
        Mesa.clica("OK");
        Mesa.espera(() -> tem(ana, comprada));
        assertEquals(1300, ana.getFundos());
        assertEquals(12, banco.size());

        // 1300 - 1201 = 99, one short of the 100 price, so only the refusal message shows and
        // nothing changes.
        ana.removeFundos(1201);
        f = joga(0);
        assertEquals("Você não tem fundos suficientes para comprar uma obra", Mesa.clica("OK"));
        assertNull(Mesa.conclui(f));
        assertEquals(12, banco.size());
        assertEquals(99, ana.getFundos());
    }

    @Test
    void leilaoParticularDoVendedor() throws Exception {
        Obra vendida = ana.getObras().get(0);
        // Ana on square 1 sends Beto an auction request and waits behind an UnclosableDialog until
        // his answer arrives.
        CompletableFuture<Obra> f = joga(1);
        Mesa.recebe(rede.SolicitacaoLeilao.class);
        Mesa.janela(j -> j instanceof UnclosableDialog);
        // Beto picks her first work; the sale moves 100 each way, 1500 + 100 for Ana and 1500 -
        // 100 for Beto.
        Mesa.oponente.enviaJogada(new rede.RespostaLeilao(Mesa.copia(vendida)));
        assertEquals("Você vendeu a obra " + vendida.getNome(), Mesa.clica("OK"));
        Mesa.conclui(f);
        assertEquals(1600, ana.getFundos());
        assertEquals(1400, beto.getFundos());
        assertFalse(tem(ana, vendida));
        assertTrue(tem(beto, vendida));

        // Beto lands on the square and Ana closes the picker: no sale.
        f = joga(1);
        Mesa.recebe(rede.SolicitacaoLeilao.class);
        Mesa.janela(j -> j instanceof UnclosableDialog);
        // A null answer leaves funds and works as they were: Beto keeps his 3 works plus the one
        // he bought.
        Mesa.oponente.enviaJogada(new rede.RespostaLeilao(null));
        Mesa.clica("OK");
        assertNull(Mesa.conclui(f));
        assertEquals(1600, ana.getFundos());
        assertEquals(4, beto.getObras().size());

        // Ana, still on the square, has no works to offer.
        ana.getObras().clear();
        // Zero steps keeps Ana on square 1, which, with her list empty, answers at once with a
        // message and null.
        f = joga(0);
        assertEquals("Você não tem obras para vender", Mesa.clica("OK"));
        assertNull(Mesa.conclui(f));
    }

    @Test
    void leilaoParticularDoComprador() throws Exception {
        // Beto starts and lands on the square; Ana's program picks one of his works.
        Mesa.novaPartida(false);
        tab = JogoController.getInstance().getTabuleiro();
        beto = tab.getP1();
        ana = tab.getNotDaVez();
        // Ana's program, not on turn, opens the picker with Beto's works, and the third one is
        // chosen.
        Mesa.oponente.enviaJogada(new rede.SolicitacaoLeilao());
        Obra escolhida = Mesa.escolhe(2);
        assertTrue(tem(beto, escolhida));
        // The work comes back through Beto's proxy serialized, so only ids are compared.
        Obra recebida = (Obra) Mesa.campo(Mesa.recebe(rede.RespostaLeilao.class), "obra");
        assertEquals(escolhida.getId(), recebida.getId());
        // Beto's move with that work and 1 step is replayed on Ana's side: 100 moves from Ana to
        // Beto and the work changes hands.
        Mesa.oponente.enviaJogada(new rede.Jogada(recebida, 1));
        assertEquals("Você comprou a obra " + escolhida.getNome(), Mesa.clica("OK"));
        Mesa.espera(() -> tem(ana, escolhida));
        assertFalse(tem(beto, escolhida));
        assertEquals(1600, beto.getFundos());
        assertEquals(1400, ana.getFundos());

        // Closing the picker answers with no work.
        Mesa.oponente.enviaJogada(new rede.SolicitacaoLeilao());
        Mesa.fecha();
        assertNull(Mesa.campo(Mesa.recebe(rede.RespostaLeilao.class), "obra"));
    }

    @Test
    void ganhar() throws Exception {
        // Square 2 gives Ana a work from the bank, taking it from 14 to 13.
        CompletableFuture<Obra> f = joga(2);
        Mesa.clica("OK");
        assertTrue(tem(ana, Mesa.conclui(f)));
        assertEquals(13, banco.size());

        // Beto's side: the work he won leaves the bank by its id.
        tab.executaPassos(2);
        Obra ganha = Mesa.copia(banco.get(7));
        replay(ganha);
        assertEquals("O adversário ganhou a obra " + ganha.getNome(), Mesa.clica("OK"));
        assertTrue(tem(beto, ganha));
        assertEquals(12, banco.size());
        assertFalse(banco.stream().anyMatch(o -> o.getId() == ganha.getId()));
    }

    @Test
    void comprar() throws Exception {
        // Square 3 costs 500, taking Ana from 1500 to 1000.
        CompletableFuture<Obra> f = joga(3);
        Mesa.clica("OK");
        Obra obra = Mesa.conclui(f);
        assertEquals(1000, ana.getFundos());
        assertTrue(tem(ana, obra));

        // 1500 - 1001 = 499, one below the price, so Beto is refused and keeps his funds and his 3
        // works.
        beto.removeFundos(1001);
        f = joga(3);
        assertEquals("Você não tem fundos suficientes para comprar uma obra", Mesa.clica("OK"));
        assertNull(Mesa.conclui(f));
        assertEquals(499, beto.getFundos());
        assertEquals(3, beto.getObras().size());

        // Ana's purchase replayed on the other side, refused there too when she has too little.
        ana.removeFundos(501);
        replay(Mesa.copia(banco.get(0)));
        assertEquals("O jogador adversário não tinha fundos para comprar uma obra", Mesa.clica("OK"));
        ana.adicionaFundos(1);
        Obra comprada = Mesa.copia(banco.get(0));
        replay(comprada);
        Mesa.clica("OK");
        assertEquals(0, ana.getFundos());
        assertTrue(tem(ana, comprada));
    }

    @Test
    void vender() throws Exception {
        // Square 4 sells the picked work to the bank for 250, so 1500 + 250 = 1750, and the same
        // object joins the bank.
        CompletableFuture<Obra> f = joga(4);
        Obra escolhida = Mesa.escolhe(1);
        assertEquals("Você vendeu a obra " + escolhida.getNome() + " por R$250.000,00", Mesa.clica("OK"));
        Mesa.conclui(f);
        assertEquals(1750, ana.getFundos());
        assertFalse(tem(ana, escolhida));
        assertTrue(banco.contains(escolhida));

        beto.getObras().clear();
        // Beto, with no works, is told so and keeps his 1500.
        f = joga(4);
        assertEquals("Você não tem obras para vender.", Mesa.clica("OK"));
        assertNull(Mesa.conclui(f));
        assertEquals(1500, beto.getFundos());

        // The other side replays Ana's sale with the copy that came over the network.
        Obra vendida = Mesa.copia(ana.getObras().get(0));
        // Ana is back on turn on square 4; the replayed sale adds another 250 for 2000 and puts a
        // second work in the bank, 14 + 2 = 16.
        replay(vendida);
        Mesa.clica("OK");
        assertEquals(2000, ana.getFundos());
        assertFalse(tem(ana, vendida));
        assertEquals(16, banco.size());
    }

    @Test
    void venderValor() throws Exception {
        // Ana goes to 3 first, so 5 more steps reach square 8, which pays the work's own card
        // value.
        tab.executaPassos(3);
        CompletableFuture<Obra> f = joga(5);
        Obra escolhida = Mesa.escolhe(0);
        int valor = escolhida.getCartaValor().getValor();
        assertEquals("Você vendeu a obra " + escolhida.getNome() + " por R$" + valor + ".000,00", Mesa.clica("OK"));
        Mesa.conclui(f);
        assertEquals(1500 + valor, ana.getFundos());
        assertEquals(2, ana.getObras().size());
        // Unlike on square 4, the bank size is asserted to stay at 14 here.
        assertEquals(14, banco.size());

        beto.getObras().clear();
        // Beto still stands on 0, so 8 steps take him to the same square.
        f = joga(8);
        assertEquals("Você não tem obras para vender.", Mesa.clica("OK"));
        assertNull(Mesa.conclui(f));

        Obra vendida = Mesa.copia(ana.getObras().get(0));
        // The replay pays the copy's card value on top of the first sale.
        replay(vendida);
        Mesa.clica("OK");
        assertEquals(1500 + valor + vendida.getCartaValor().getValor(), ana.getFundos());
        assertFalse(tem(ana, vendida));
    }

    @Test
    void receber() throws Exception {
        // Square 5 pays Ana 300: 1500 + 300 = 1800.
        CompletableFuture<Obra> f = joga(5);
        assertEquals("Você ganhou R$300.000,00", Mesa.clica("OK"));
        assertNull(Mesa.conclui(f));
        assertEquals(1800, ana.getFundos());

        // Beto goes from 0 to 23, and that square's replay with no work pays him 500: 1500 + 500 =
        // 2000.
        tab.executaPassos(23);
        replay(null);
        assertEquals("O adversário ganhou R$500.000,00", Mesa.clica("OK"));
        assertEquals(2000, beto.getFundos());
    }
}
