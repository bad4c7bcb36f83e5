/*
 * Message carrying a step count and an optional work, replayed by the controller on arrival.
 */
package rede;

import controller.JogoController;

import model.Obra;

public class Jogada extends Mensagem {
    
    Obra obra;
    int passos;

    public Jogada(Obra obra, int passos) {
        this.obra = obra;
        this.passos = passos;
    }

    /**
     * Leaves obra null for moves that involve no work.
     */
    public Jogada(int passos) {
        this.passos = passos;
    }   
    
    @Override
    public void executaMensagem(JogoController controller) {
        controller.executaJogada(passos,obra);
    }
    
}
