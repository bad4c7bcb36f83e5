/*
 * Coordinates a two-player match between Swing windows, the board model and the network actor. A
 * match starts either from two names in iniciarNovaPartida or from a board received in
 * configuraJogo. Each local roll is applied to the board, sent as a Jogada and shown in the board
 * frame. Opponent messages arrive through executaJogada and the auction and restart callbacks. The
 * dialog field links a request to its reply: leilaoParticular or reiniciar must store a dialog
 * before the matching reply method hides it.
 */
package controller;

import java.io.Serializable;
import java.util.Random;

import javax.swing.JOptionPane;

import model.DadosInterface;
import model.Obra;
import model.Participante;
import model.Tabuleiro;

import rede.AtorRede;
import rede.Jogada;
import rede.RespostaLeilao;
import rede.RespostaReiniciar;
import rede.SolicitacaoLeilao;
import rede.SolicitacaoReiniciar;

import view.DialogConfirmacao;
import view.FrameInicial;
import view.FrameTabuleiro;
import view.UnclosableDialog;
import view.VerObras;

public class JogoController implements Serializable {

    private static JogoController instance;
    Tabuleiro tab;
    FrameTabuleiro ft;
    FrameInicial fi;
    AtorRede rede = new AtorRede(this);
    Participante participante;
    UnclosableDialog dialog;

    /**
     * Lazily creates the one controller, so the first call also shows the start frame, since the
     * constructor does.
     */
    public static JogoController getInstance() {
        if (instance == null) {
            instance = new JogoController();
        }
        return instance;
    }

    private JogoController() {
        fi = new FrameInicial(this);
        fi.setVisible(true);
    }

    public Tabuleiro getTabuleiro() {
        return tab;
    }

    public void atualizaInterface(int passos) {
        DadosInterface dados = tab.getDadosInterface();
        dados.setDadoSorteado(passos);
        ft.atualizaInterface(dados);
    }

    /**
     * nextInt(6) yields 0 to 5, so the roll is 1 to 6. The move is applied locally first, so the
     * Obra it produced can be sent with the step count.
     */
    public void dadoGirado() {
        Random r = new Random();
        int passos = r.nextInt(6) + 1;
        Obra obra = tab.executaJogada(passos);
        rede.enviarJogada(new Jogada(obra, passos));
        atualizaInterface(passos);
    }

    /**
     * Replays an opponent's move: the received Obra is passed to the board instead of being
     * produced here, so both sides apply the same outcome.
     */
    public void executaJogada(int passos, Obra obra) {
        tab.executaJogada(passos, obra);
        DadosInterface dados = tab.getDadosInterface();
        dados.setDadoSorteado(passos);
        ft.atualizaInterface(dados);
    }

    public boolean showConfirmDialog(String pergunta) {
        DialogConfirmacao d = new DialogConfirmacao(ft, true, pergunta);
        d.setVisible(true);
        return d.isResposta();
    }

    public void showMessageDialog(String mensagem) {
        JOptionPane.showMessageDialog(ft, mensagem);
    }

    /**
     * Shows the works of p1, which this side labels as its own; returns null without opening a
     * window when there are none, otherwise the work picked in the modal list.
     */
    public Obra minhasObras(String title, boolean closable) {
        if (tab.getP1().getObras().isEmpty()) {
            showMessageDialog("Não existem obras a serem mostradas");
            return null;
        }
        VerObras v;
        if (closable) {
            v = new VerObras(ft, true, tab.getP1().getObras(), title);
        } else {
            v = new VerObras(ft, true, tab.getP1().getObras(), title, true);
        }
        v.setVisible(true);
        return v.getSelecionada();
    }

    /**
     * The modal dialog blocks this call until respostaLeilao stores the opponent's chosen work and
     * hides it; that work is the return value.
     */
    public Obra leilaoParticular() {
        rede.enviarJogada(new SolicitacaoLeilao());
        dialog = new UnclosableDialog(ft, true, "Aguarde enquanto oponente escolhe uma obra");
        dialog.setVisible(true);
        return dialog.getObra();
    }

    public boolean conectar() {
        String nome = JOptionPane.showInputDialog(fi, "Qual o seu nome?");
        return rede.conectar(nome, "servidor-jogo.example");
    }

    public void iniciar() {
        rede.iniciarPartidaRede();
    }

    /**
     * Swaps p1 and p2 of the received board, so getP1, used by minhasObras, returns the
     * participant that was p2 in the board as received.
     */
    public void configuraJogo(Tabuleiro tabuleiro) {
        fi.setVisible(false);
        // The board of an earlier match is released, not only hidden, before it is replaced.
        if (ft != null) {
            ft.dispose();
        }
        ft = new FrameTabuleiro(this);
        ft.setVisible(true);
        tab = tabuleiro;
        tab.inverteJogadores();
        ft.setNomes(tab.getNotDaVez().getNome(), tab.getDaVez().getNome());
        ft.trocaVez();

    }

    public void iniciarNovaPartida(String nome1, String nome2) {
        fi.setVisible(false);
        // The board of an earlier match is released, not only hidden, before it is replaced.
        if (ft != null) {
            ft.dispose();
        }
        ft = new FrameTabuleiro(this);
        ft.setVisible(true);
        tab = new Tabuleiro(new Participante(nome1), new Participante(nome2));
        ft.setNomes(nome1, nome2);
    }

    /**
     * Lists the works of the participant whose turn it is on this board and sends the selected one
     * back as a RespostaLeilao.
     */
    public void solicitacaoLeilao() {
        VerObras v = new VerObras(ft, true, tab.getDaVez().getObras(), "Leilão particular", false);
        v.setVisible(true);
        rede.enviarJogada(new RespostaLeilao(v.getSelecionada()));
    }

    public void respostaLeilao(Obra o) {
        dialog.setObra(o);
        dialog.setVisible(false);
    }

    public void minhasObras() {
        minhasObras("Minhas obras", true);
    }

    public void cancelar() {
        rede.finalizarPartida();
    }

    public void reiniciar() {
        rede.enviarJogada(new SolicitacaoReiniciar());
        dialog = new UnclosableDialog(ft, true, "Solicitação de reínicio enviada. Por favor aguarde.");
        dialog.setVisible(true);
    }

    public void encerraPartida(String message) {
        showMessageDialog(message);
        ft.setVisible(false);
        fi.setVisible(true);
    }

    /**
     * Only an accepted request hides the board; the answer is sent in both cases.
     */
    public void solicitacaoReiniciar() {
        boolean resposta = showConfirmDialog("O adversário solicitou reinicio da partida. Deseja aceitar?");
        rede.enviarJogada(new RespostaReiniciar(resposta));
        if (resposta) {
            ft.setVisible(false);
        }
    }

    /**
     * Closes the waiting dialog opened by reiniciar before reporting the result; on acceptance the
     * board is hidden before rede.reiniciar runs.
     */
    public void respostaReiniciar(boolean resposta) {
        dialog.setVisible(false);
        if (resposta) {
            ft.setVisible(false);
            rede.reiniciar();
            showMessageDialog("A solicitação de reinicio foi aceita.");
        } else {
            showMessageDialog("O oponente recusou sua solicitação.");
        }
    }

}
