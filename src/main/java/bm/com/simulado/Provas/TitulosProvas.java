/*
 * Maps a numeric question index, given as a string, to the title of its source text. Each call
 * rebuilds an 80-slot array and fills slots 1 to 75, mostly in order through the running counter
 * indice. Several slots copy an earlier one, so consecutive questions share a title. The call then
 * parses the argument and returns that slot.
 */
package bm.com.simulado.Provas;

public class TitulosProvas {
	/**
	 * Rebuilt on every call to Titulos, so nothing carries over between lookups.
	 */
	private String[] Titulo;


	 public String Titulos(String num){
         // 80 slots cover indexes 0 to 79, but only 1 to 75 receive a title.
         Titulo = new String[80];
         // A null argument becomes index 0, whose slot is never filled, so the call returns null.
         if (num == null){ num="0"; }

         // Starts at 1, leaving slot 0 empty. Each fixed index in the copy lines below assumes the
         // counter has reached exactly that value, so adding or removing a line shifts every later
         // slot.
         int indice = 1;
         Titulo[indice]="Texto II- Hino de Duque de Caxias";indice++;
         Titulo[indice]="\"Os benefícios da merenda escolar\"";indice++;
         Titulo[indice]="Síndrome de Suri";indice++;
         Titulo[indice]=" “ESQUINAS” \nLetra e Música: Djavan";indice++;
         Titulo[indice]="(ENEM) O jogo é uma atividade ou ocupação voluntária.";indice++;
         Titulo[indice]="(ENEM) Censura moralista";indice++;
         Titulo[indice]="(ENEM) Só há uma saída para a escola se ela quiser ser mais bem-sucedida[...]";indice++;
         Titulo[indice]="(FUVEST) Como aprendi o português e outras aventuras.";indice++;
         Titulo[indice]="(FUVEST) Confidência do Itabirano";indice++;
         Titulo[indice]="(FMS) SEXO, PENICILINA E ROCK N ROLL";indice++;
         Titulo[indice]="(TRE-SC) Poema de finados";indice++;
         Titulo[indice]="(UFF) A IMAGEM NO ESPELHO";indice++;
         Titulo[indice]="(IF-SP 2015) Simulado.";indice++;
         Titulo[indice]="(IF-RJ 2015) SALTANDO AS MURALHAS DA EUROPA.";indice++;
         Titulo[indice]="(SEE-MG 2012) Simulado";indice++;
         Titulo[indice]="(IF-RO 2013) Simulado";indice++;
         // A posição 20 é preenchida fora da sequência
         Titulo[20]="(UFPB 2016) Simulado";
         Titulo[indice]="(UNESP 2017) Simulado";indice++;
         Titulo[indice]="(TRF-DF 2014) Simulado";indice++;
         // Adding 2 moves the counter from 19 to 21, stepping over slot 20 so the UFPB title set
         // above is not overwritten.
         Titulo[indice]="(AL-RO 2018) Simulado";indice+=2;
         Titulo[indice]="(IFES 2016) Simulado";indice++;
         Titulo[indice]="(SAAE-SP 2014) Simulado";indice++;
         Titulo[indice]="(SEE-MG 2015) Simulado";indice++;
         Titulo[indice]="(DETRAN-RJ 2012) Simulado";indice++;
         Titulo[indice]="(CBM-ES 2011) Simulado";indice++;
         // Slot 26 repeats slot 25's title. The later copy lines work the same way: slots 32 to 35
         // all take slot 31's title.
         Titulo[indice]=Titulo[25];indice++;
         Titulo[indice]="(ETAM 2015) Simulado";indice++;
         Titulo[indice]="(EFOMM 2017) Simulado";indice++;
         Titulo[indice]="(UFF 2010) Simulado";indice++;
         Titulo[indice]="(USP 2015) Simulado"; indice++;
         Titulo[indice]="(ENEM 2014) Simulado"; indice++;
         Titulo[indice]=Titulo[31]; indice++;
         Titulo[indice]=Titulo[31]; indice++;
         Titulo[indice]=Titulo[31]; indice++;
         Titulo[indice]=Titulo[31]; indice++;
         Titulo[indice]="(ENEM 2015) Simulado";indice++;
         Titulo[indice]="(ITA 2014) Simulado";indice++;
         Titulo[indice]=Titulo[37];indice++;
         Titulo[indice]="(EAM 2017) Simulado"; indice++;
         Titulo[indice]="(UFF 2010) Simulado";indice++;
         Titulo[indice]="(PM 2010) Simulado";indice++;
         Titulo[indice]=Titulo[41];indice++;
         Titulo[indice]=Titulo[41];indice++;
         Titulo[indice]=Titulo[41];indice++;
         Titulo[indice]=Titulo[41];indice++;
         Titulo[indice]="(USP 2015) Simulado";indice++;
         Titulo[indice]="(SEE-DF 2014) Simulado";indice++;
         Titulo[indice]=Titulo[47];indice++;
         Titulo[indice]="(UDESC 2010) Simulado";indice++;
         Titulo[indice]=Titulo[49];indice++;
         Titulo[indice]="(UFF 2010) Simulado";indice++;
         Titulo[indice]=Titulo[51];indice++;
         Titulo[indice]=Titulo[51];indice++;
         Titulo[indice]=Titulo[51];indice++;
         Titulo[indice]="(ENEM 2014) Simulado";indice++;
         Titulo[indice]=Titulo[55];indice++;
         Titulo[indice]=Titulo[55];indice++;
         Titulo[indice]=Titulo[55];indice++;
         Titulo[indice]=Titulo[55];indice++;
         Titulo[indice]="(EsFCEx 2012) Simulado";indice++;
         Titulo[indice]="(PA 2012) Simulado";indice++;
         Titulo[indice]="(IFBA 2016) Simulado";indice++;
         Titulo[indice]="(Petrobras 2014) Simulado";indice++;
         Titulo[indice]="(SABESP 2014) Simulado";indice++;
         Titulo[indice]="(SEDUC-PE 2016) Simulado";indice++;
         Titulo[indice]="(Bombeiro Militar-CE 2014) Simulado";indice++;
         Titulo[indice]="(Bombeiro Militar-DF 2011) Simulado";indice++;
         Titulo[indice]="(Bombeiro Militar-DF 2011) Simulado";indice++;
         Titulo[indice]="(SERPRO 2008) Simulado";indice++;
         Titulo[indice]="(IF-SP 2014) Simulado";indice++;
         Titulo[indice]="(ENEM 2010) Simulado(Texto 01)";indice++;
         Titulo[indice]= Titulo[71];indice++;
         // Slot 71 already ends in "(Texto 01)", so slot 73 reads "(ENEM 2010) Simulado(Texto
         // 01)(Texto 02)". Slots 74 and 75 follow the same pattern.
         Titulo[indice] = Titulo[71]+"(Texto 02)";indice++;
         Titulo[indice] = Titulo[71]+"(Texto 03)";indice++;
         Titulo[indice] = Titulo[71]+"(Texto 04)";

		
       
        // parseInt throws NumberFormatException for a non-numeric string. An index below 0 or
        // above 79 throws ArrayIndexOutOfBoundsException, and 76 to 79 return null.
        return Titulo[Integer.parseInt(num)];
	}
	 
}
