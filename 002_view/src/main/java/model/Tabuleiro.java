/*
 * Holds the match state: two participants, the bank of works and a ring of 24 squares. A move
 * advances the player whose turn it is, lets the landed square act on the board, then passes the
 * turn and ends the game once the bank is empty. Squares call back into the transfer methods,
 * which act on the current player because the turn changes only after the square has run.
 * getDadosInterface copies funds and positions for the view.
 */
package model;

import controller.JogoController;

import java.io.Serializable;

import model.casa.Casa;
import model.casa.Comprar;
import model.casa.Ganhar;
import model.casa.LeilaoBancario;
import model.casa.LeilaoParticular;
import model.casa.Receber;
import model.casa.Vender;
import model.casa.VenderValor;

public class Tabuleiro implements Serializable {

    Participante p1;
    Participante p2;
    Banco banco;
    Casa[] casas = new Casa[24];

    /**
     * Both players start on square 0 and receive one work each from the shuffled bank, p1 first.
     */
    public Tabuleiro(Participante p1, Participante p2) {
        this.p1 = p1;
        this.p2 = p2;
        this.banco = new Banco();
        this.p1.setVez(true);
        iniciaCasas();
        this.p1.setCasa(casas[0]);
        this.p2.setCasa(casas[0]);
        banco.transfereObra(p1);
        banco.transfereObra(p2);
    }

    public Participante getDaVez() {
        return p1.isVez() ? p1 : p2;
    }

    public Participante getNotDaVez() {
        return p1.isVez() ? p2 : p1;
    }

    private void trocaVez() {
        p1.setVez(!p1.isVez());
        p2.setVez(!p2.isVez());
    }

    public void trataFimDeJogo() {
        Participante vencedor = getVencedor();
        String msg = vencedor == null ? "O jogo deu empate." : "O participante " + vencedor.getNome() + " venceu";
        JogoController.getInstance().showMessageDialog(msg);

    }

    /**
     * Position wraps around the 24 squares: from square 21 a roll of 5 gives 26, and 26 % 24 lands
     * on square 2.
     */
    public Obra executaJogada(int passos) {
        int indice = getDaVez().getCasa().getIndice() + passos;
        indice %= casas.length;
        Casa casa = casas[indice];
        getDaVez().setCasa(casa);
        Obra obra = casa.executaJogada(this);
        trocaVez();
        if (!banco.hasObras()) {
            trataFimDeJogo();
        }
        return obra;
    }

    /**
     * Same movement, but the square is handed the given Obra through executaJogada(this, obra)
     * instead of producing one, and that same Obra is returned.
     */
    public Obra executaJogada(int passos, Obra obra) {
        int indice = getDaVez().getCasa().getIndice() + passos;
        indice %= casas.length;
        Casa casa = casas[indice];
        getDaVez().setCasa(casa);
        casa.executaJogada(this, obra);
        trocaVez();
        if (!banco.hasObras()) {
            trataFimDeJogo();
        }
        return obra;
    }

    public DadosInterface getDadosInterface() {
        DadosInterface dados = new DadosInterface();
        dados.setFundos1(p1.getFundos());
        dados.setFundos2(p2.getFundos());
        dados.setPosicao1(p1.getCasa().getIndice());
        dados.setPosicao2(p2.getCasa().getIndice());
        return dados;
    }

    /**
     * Compares getFundosTotal, while getDadosInterface shows getFundos; equal totals return null,
     * which trataFimDeJogo reports as a draw.
     */
    public Participante getVencedor() {
        int fundos1 = p1.getFundosTotal();
        int fundos2 = p2.getFundosTotal();
        if (fundos1 == fundos2) {
            return null;
        }
        return fundos1 > fundos2 ? p1 : p2;
    }

    public Obra transfereDoBanco() {
        return banco.transfereObra(getDaVez());
    }

    public void transfereDoBanco(Obra obra) {
        banco.transfereObra(getDaVez(), obra);
    }

    /**
     * Returned works are reshuffled into the bank, so they can be drawn again.
     */
    public void transfereProBanco(Obra obra) {
        getDaVez().removeObra(obra);
        banco.adicionaObra(obra);
    }

    public void transfereDeJogador(Obra obra) {
        getDaVez().removeObra(obra);
        getNotDaVez().adicionaObra(obra);
    }

    private void iniciaCasas() {
        casas[0] = new LeilaoBancario(0);
        casas[1] = new LeilaoParticular(1);
        casas[2] = new Ganhar(2);
        casas[3] = new Comprar(3, 500);
        casas[4] = new Vender(4, 250);
        casas[5] = new Receber(5, 300);
        casas[6] = new LeilaoBancario(6);
        casas[7] = new LeilaoParticular(7);
        casas[8] = new VenderValor(8);
        casas[9] = new Comprar(9, 250);
        casas[10] = new Vender(10, 500);
        casas[11] = new Receber(11, 100);
        casas[12] = new LeilaoBancario(12);
        casas[13] = new LeilaoParticular(13);
        casas[14] = new Ganhar(14);
        casas[15] = new Comprar(15, 630);
        casas[16] = new Vender(16, 300);
        casas[17] = new Receber(17, 150);
        casas[18] = new LeilaoBancario(18);
        casas[19] = new LeilaoParticular(19);
        casas[20] = new VenderValor(20);
        casas[21] = new Comprar(21, 300);
        casas[22] = new Vender(22, 630);
        casas[23] = new Receber(23, 500);
    }

    public void setBanco(Banco banco) {
        this.banco = banco;
    }

    /**
     * Only the references are swapped; each participant keeps its own turn flag, so getDaVez still
     * returns the same participant afterwards.
     */
    public void inverteJogadores() {
        Participante p = p1;
        p1 = p2;
        p2 = p;
    }

    public Participante getP1() {
        return p1;
    }

}
