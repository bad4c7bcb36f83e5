/*
 * Coordinates a two-player board game between a Swing interface, a board model and a network
 * actor. One lazily created instance opens the start frame, and connecting and starting go through
 * the network actor, which later hands back a board through configuraJogo or calls the reply
 * handlers. A local dice roll moves the board, refreshes the frame and sends the move, which the
 * opponent's client replays through executaJogada. Auction and restart requests block on a modal
 * dialog kept in the shared dialog field until the matching reply hides it.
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
    
    /**
     * Set only by getInstance; the private constructor leaves getInstance as the only way to
     * create the controller.
     */
    private static JogoController instance;
    
    Tabuleiro tab;
    FrameTabuleiro ft;
    FrameInicial fi;
    /**
     * Built with this controller so incoming network messages can call back into it; field
     * initialisers run before the constructor shows the start frame.
     */
    AtorRede rede = new AtorRede(this);

    /**
     * Local player; configuraJogo sets it to the board's participant not on turn, so the client
     * that receives the board waits for the other to move.
     */
    Participante participante;
    
    /**
     * Shared by the auction and restart waits; each response handler hides whichever dialog was
     * created last.
     */
    UnclosableDialog dialog;
    
    public static JogoController getInstance() {
        if (instance == null) {
            instance = new JogoController();
        }
        return instance;
    }

    public static void main(String[] args) {
        getInstance();
    }
    
    private JogoController(){
        fi = new FrameInicial(this);
        fi.setVisible(true);
    }

    public Tabuleiro getTabuleiro() {
        return tab;
    }
    
    /**
     * Stores the roll in the interface data so the frame can move the pawns by it; the no-argument
     * overload refreshes everything else afterwards.
     */
    public void atualizaInterface(int passos) {
        DadosInterface dados = tab.getDadosInterface();
        dados.setDadoSorteado(passos);
        ft.atualizaPeoes(dados);
        
    }
    
    public void atualizaInterface() {
        DadosInterface dados = tab.getDadosInterface();
        ft.atualizaInterface(dados);

    }
    
    /**
     * Rolls are ignored off turn. nextInt(6) gives 0 to 5, so +1 yields 1 to 6; a draw of 3 moves
     * four squares. The move is sent before the final refresh so the opponent replays the same
     * steps and obra.
     */
    public void dadoGirado(){
        if (!participante.isVez()) {
            return;
        }
        Random r = new Random();
        int passos = r.nextInt(6)+1;
        tab.executaPassos(passos);
        atualizaInterface(passos);
        Obra obra = tab.executaJogada();
        rede.enviarJogada(new Jogada(obra, passos));
        
        atualizaInterface();
    }

    /**
     * Remote counterpart of dadoGirado: it replays the opponent's steps and obra without rolling
     * or sending anything.
     */
    public void executaJogada(int passos, Obra obra) {
        tab.executaPassos(passos);
        atualizaInterface(passos);
        tab.executaJogada(obra);
        atualizaInterface();
    }
    
    /**
     * The dialog is modal, so setVisible blocks until the user answers, and only then is the
     * answer read.
     */
    public boolean showConfirmDialog(String pergunta) {
        DialogConfirmacao d = new DialogConfirmacao(ft, true, pergunta);
        d.setVisible(true);
        return d.isResposta();
    }    

    public void showMessageDialog(String mensagem) {
        JOptionPane.showMessageDialog(ft, mensagem);
        
    }

    /**
     * Returns null after a message when the player owns no obras; otherwise returns whatever the
     * modal dialog reports as selected.
     */
    public Obra minhasObras(String title, boolean closable) {
        VerObras v;
        if (participante.getObras().isEmpty()) {
            showMessageDialog("Não existem obras a serem mostradas");
            return null;
        }
        if (closable) {
            v = new VerObras(ft, true, participante.getObras(), title);
        } else {
            v = new VerObras(ft, true, participante.getObras(), title, true);
        }
        
        v.setVisible(true);
        return v.getSelecionada();
    }

    /**
     * Blocks on the modal dialog until respostaLeilao stores the chosen obra and hides it, then
     * returns that obra.
     */
    public Obra leilaoParticular() {
        rede.enviarJogada(new SolicitacaoLeilao());
        dialog = new UnclosableDialog(ft, true, "Aguarde enquanto oponente escolhe uma obra");
        dialog.setVisible(true);
        return dialog.getObra();
    }

    public boolean conectar() {
        String nome = JOptionPane.showInputDialog(fi, "Qual o seu nome?");
        return rede.conectar(nome, "localhost");
    }
    
    public void iniciar(){
        rede.iniciarPartidaRede();
    }

    public void configuraJogo(Tabuleiro tabuleiro) {
        fi.setVisible(false);
        // The board of an earlier match is released, not only hidden, before it is replaced.
        if (ft != null) {
            ft.dispose();
        }
        ft = new FrameTabuleiro(this);
        ft.setVisible(true);
        tab = tabuleiro;
        participante = tab.getNotDaVez();
        ft.setNomes(tab.getDaVez().getNome(), participante.getNome());
        ft.desabilitaDado();
    }
    
    /**
     * The local player is nome1, passed first to the board.
     */
    public void iniciarNovaPartida(String nome1, String nome2) {
        fi.setVisible(false);
        // The board of an earlier match is released, not only hidden, before it is replaced.
        if (ft != null) {
            ft.dispose();
        }
        ft = new FrameTabuleiro(this);
        ft.setVisible(true);
        participante = new Participante(nome1);
        tab = new Tabuleiro(participante, new Participante(nome2));
        ft.setNomes(nome1, nome2);
    }

    /**
     * Answers an auction request: shows the obras of the participant on turn and sends back the
     * selection.
     */
    public void solicitacaoLeilao() {
        VerObras v = new VerObras(ft, true, tab.getDaVez().getObras(), "Leilão particular", false);
        v.setVisible(true);
        rede.enviarJogada(new RespostaLeilao(v.getSelecionada()));
    }

    /**
     * Needs the dialog from leilaoParticular; the obra is set before hiding so getObra sees it
     * once setVisible returns there.
     */
    public void respostaLeilao(Obra obra) {
        dialog.setObra(obra);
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

    public void solicitacaoReiniciar() {
        boolean resposta = showConfirmDialog("O adversário solicitou reinicio da partida. Deseja aceitar?");
        rede.enviarJogada(new RespostaReiniciar(resposta));
        if (resposta) {
            ft.setVisible(false);
        }
    }

    /**
     * Hiding the dialog first releases the blocked reiniciar call; only an accepted request makes
     * the network actor restart.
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

    public void desconectar() {
        rede.desconectar();
    }

}
