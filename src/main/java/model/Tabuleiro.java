/*
 * Runs a two-player board game of twenty-four squares that share one Banco. Turn ownership lives
 * in each Participante's vez flag. getDaVez reads that flag, and every transfer helper acts on
 * whichever player it points to. A move first advances the current player with executaPassos.
 * executaJogada then lets the landed square act, calling back into the transfer helpers. After
 * that the turn flips, and the game ends once the bank holds no artworks.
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

public class Tabuleiro implements Serializable{
    
    Participante p1, p2;
    Banco banco;

    /**
     * Board squares in index order; each square's constructor argument equals its slot, which
     * executaPassos relies on.
     */
    Casa[] casas = new Casa[24];

    public Tabuleiro(Participante p1, Participante p2) {
    	this.p1 = p1;
        this.p2 = p2;
        
        this.banco = new Banco();
        
        this.p1.setVez(true);

        // Must come before setCasa below, otherwise both players would be placed on a null square.
        iniciaCasas();
        
        p1.setCasa(casas[0]);
        p2.setCasa(casas[0]);
        
        // Deals six artworks alternately, with even i going to p1. Each player starts with three,
        // and the bank keeps fourteen of its twenty.
        for(int i = 0; i < 6; i++){           
            if(i%2 == 0){
                banco.transfereObra(p1);
            }
            else{
                banco.transfereObra(p2);
            }
        }        
    }
    
    public Participante getDaVez(){
    	return p1.isVez() ? p1 : p2;
    }
    
    public Participante getNotDaVez(){
        return p1.isVez() ? p2 : p1;
    }
    
    /**
     * Flips both flags independently. It keeps exactly one player active only if the flags start
     * opposite; the constructor sets p1 to true.
     */
    private void trocaVez(){
    	p1.setVez(!p1.isVez());
        p2.setVez(!p2.isVez());
    }
    
    public void trataFimDeJogo(){
    	Participante vencedor = getVencedor();
        String msg;
    	if(vencedor == null){
        	msg = "O jogo deu empate.";
        }
        else{
        	// Total funds are printed in thousands; a total of 5 shows as R$5.000,00.
        	msg = "O participante "+vencedor.getNome()+" venceu, com um total de R$"+vencedor.getFundosTotal()+".000,00";
        }
        
        JogoController.getInstance().showMessageDialog(msg);
    }
    
    public void executaPassos(int passos) {
    	
        int indice = getDaVez().getCasa().getIndice();
        // Wraps around the board. A player on square 22 moving 5 steps lands on (22+5)%24 = 3.
        Casa casa = casas[(indice+passos)%casas.length];
        getDaVez().setCasa(casa);
        
    }
    
    public Obra executaJogada(){
        
        Casa casa = getDaVez().getCasa();
        
        // The square acts while the mover is still getDaVez. Transfers it triggers must happen
        // before trocaVez switches the active player.
        Obra obra = casa.executaJogada(this);
        
        trocaVez();

    	// Checked after every move. The bank running out of artworks is the end condition, and the
    	// result is shown at once.
    	if(!banco.hasObras()){
    		trataFimDeJogo();
    	}
        
        return obra;
    }
    
    public Obra executaJogada(Obra obra){
        
        Casa casa = getDaVez().getCasa();
        
        // Same order as the other overload, but the square gets a caller-chosen artwork.
        casa.executaJogada(this, obra);
        
        trocaVez();

    	if(!banco.hasObras()){
    		trataFimDeJogo();
    	}     
        
        return obra;
    }
    
    public DadosInterface getDadosInterface(){
    	DadosInterface dados = new DadosInterface();
    	dados.setFundos1(p1.getFundos());
    	dados.setFundos2(p2.getFundos());
    	dados.setPosicao1(p1.getCasa().getIndice());
    	dados.setPosicao2(p2.getCasa().getIndice());
    	return dados;
    }
    
    public Participante getVencedor(){
        
        int fundos1 = p1.getFundosTotal();
        int fundos2 = p2.getFundosTotal();

        if(fundos1 == fundos2){
            // A tie returns null, which trataFimDeJogo reports as a draw.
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
	 * Takes the artwork from the current player. The bank's reshuffle puts it back at a random
	 * draw position.
	 */
	public void transfereProBanco(Obra obra) {
		getDaVez().removeObra(obra);
		banco.adicionaObra(obra);
	}

	public void transfereDeJogador(Obra obra) {
		getDaVez().removeObra(obra);
		getNotDaVez().adicionaObra(obra);
	}

	private void iniciaCasas(){
        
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
	
    public void setBanco(Banco banco){
    	this.banco = banco;
    }
    
    /**
     * Swaps only the references. Turn flags are untouched, so getDaVez still returns the same
     * participant, while getDadosInterface's first and second values now describe the other
     * player.
     */
    public void inverteJogadores(){
    	Participante p = this.p1;
    	this.p1 = this.p2;
    	this.p2 = p;
    }
    
    public Participante getP1(){
    	return this.p1;
    }
}
