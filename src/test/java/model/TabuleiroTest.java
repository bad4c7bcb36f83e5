/*
 * Unit tests on a Tabuleiro built straight from two new players, with no controller or network,
 * checking state through the players and the bank list that Mesa.banco reads by reflection. Works
 * taken from a serialized copy are never the same objects as the originals, so they are matched by
 * id.
 */
package model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import rede.Mesa;

/**
 * The board's own rules: wrapping, works moved by id between the two copies, winner and draw.
 */
@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class TabuleiroTest {

    Participante ana = new Participante("Ana"), beto = new Participante("Beto");
    Tabuleiro tab = new Tabuleiro(ana, beto);

    @Test
    void passosDaVoltaDepoisDaCasa23() {
        // Both calls move Ana, so executaPassos alone does not pass the turn; 22 plus 5 is 27,
        // which wraps to 3.
        tab.executaPassos(22);
        tab.executaPassos(5);
        assertEquals(3, ana.getCasa().getIndice());
        assertEquals(0, beto.getCasa().getIndice());
    }

    @Test
    void obraDaOutraCopiaSaiPeloId() throws Exception {
        Tabuleiro copia = Mesa.copia(tab);
        Obra daCopia = copia.getP1().getObras().get(1);
        tab.transfereDeJogador(daCopia);
        // Ana starts with 3 works; hers leaves by id, while Beto gets the copy object itself.
        assertEquals(2, ana.getObras().size());
        assertFalse(ana.getObras().stream().anyMatch(o -> o.getId() == daCopia.getId()));
        assertTrue(beto.getObras().contains(daCopia));

        Obra doBanco = Mesa.banco(copia).get(3);
        tab.transfereDoBanco(doBanco);
        // The 14 in the bank, less the one taken by id.
        assertEquals(13, Mesa.banco(tab).size());
        assertFalse(Mesa.banco(tab).stream().anyMatch(o -> o.getId() == doBanco.getId()));

        tab.transfereProBanco(Mesa.copia(doBanco));
        assertEquals(2, ana.getObras().size());
        assertEquals(14, Mesa.banco(tab).size());
    }

    @Test
    void vencedorSomaDinheiroECartas() throws Exception {
        ana.getObras().clear();
        beto.getObras().clear();
        beto.adicionaObra(new Obra(1, "Mona Lisa", "/images/1.jpg", "Leonardo Da Vinci", new Valor(300)));
        // Ana has 1500 + 200 = 1700 against Beto's 1500 + 300 = 1800, so Beto wins; 100 more ties
        // them at 1800 and getVencedor gives null.
        ana.adicionaFundos(200);
        assertSame(beto, tab.getVencedor());
        ana.adicionaFundos(100);
        assertNull(tab.getVencedor());
        Mesa.acao(tab::trataFimDeJogo);
        assertEquals("O jogo deu empate.", Mesa.clica("OK"));
    }
}
