/*
 * Supplies the reading passage that goes with a numbered exam question. A caller passes the
 * question number as a decimal string. Textos builds an 80-slot table of passages, most in
 * Portuguese and one in English, and returns the entry at that number. Questions without a passage
 * share the message in slot 0, which says the question has no text. So for numbers 0 to 75 the
 * caller gets either a passage or that message, and for 76 to 79 it gets null. The table is
 * rebuilt from scratch on every call and stays in a field until the next call, so Textos needs no
 * set-up call first and calls may come in any order.
 */
package bm.com.simulado.Provas;

/**
 * Has no constructor logic or configuration. A new instance starts with a null table, and only a
 * call to Textos fills it.
 */
public class TextosProvas {

	/**
	 * Table of passages indexed by question number. Each Textos call replaces it with a freshly
	 * built 80-element array, and it keeps the last table built until the next call. The class
	 * reads it nowhere except the final lookup in Textos.
	 */
	private String[] texto;	
	/**
	 * Builds the whole table first, then turns index into an array position with Integer.parseInt.
	 * For example, Textos("3") fills all slots, parses 3 and returns the opinion column about
	 * children stored in slot 3. A string that is not a plain decimal integer, such as "3a" or "
	 * 3", and a null argument both throw NumberFormatException. A leading plus sign is accepted,
	 * so "+3" also returns slot 3. A negative number or a number above 79 parses but throws
	 * ArrayIndexOutOfBoundsException at the lookup.
	 */
	public String Textos(String index) {	
		
		// A new 80-slot array on every call means every passage is assigned again, even when only
		// one is wanted. Slots 76 to 79 are never assigned below and keep Java's default null, so
		// Textos("76") through Textos("79") return null, not the no-text message.
		texto = new String[80];
		// Slot 0 is the shared placeholder, a sentence saying this question has no text. Each
		// later slot without a passage is assigned this same String reference. A caller can
		// therefore tell a question with no passage by comparing the result with Textos("0") using
		// equals.
		texto[0] = "Essa questão não possui texto!";		
		// Question 1's passage is a poem praising an industrial lowland city, one verse per line.
		// Three leading spaces mark the first verse of each stanza, so the caller must show the
		// string with line breaks and leading spaces kept. The leading "" + only starts the
		// concatenation chain and adds nothing to the value. The attribution and the access note
		// share the final line with no newline between them.
		texto[1] = "" + 
				"   Todo o arvoredo\n" + 
				"é uma festa de pardais\n" + 
				"acordando a cidade.\n" + 
				"   Toda a cidade\n" + 
				"é uma orquestra de metais\n" + 
				"em inesperada atividade.\n" + 
				"(...)\n" + 
				"   Quando mal adormeces\n" + 
				"   já estás levantada:\n" + 
				"és do trabalho\n" + 
				"a namorada.\n" + 
				"   Tuas fábricas\n" + 
				"se contam às centenas.\n" + 
				"   Um grande povo\n" + 
				"o teu nome enaltece;\n" + 
				"construindo riqueza,\n" + 
				"inspirando beleza\n" + 
				"que ao Brasil\n" + 
				"oferece.\n" + 
				"   Nesta baixada,\n" + 
				"onde Caxias nasceu,\n" + 
				"o progresso é o lema\n" + 
				"que o trabalho escolheu.\n" + 
				"   De plagas distantes\n" + 
				"deste e de outros países\n" + 
				"são os teus povoadores.\n" + 
				"   Toda essa gente\n" + 
				"no esforço viril\n" + 
				"de fazer do teu nome\n" + 
				"um pendão do Brasil.\n" + 
				"\n" + 
				"Barboza Leite &Clóvis Ferreira Lima. Disponível em: http://www.vagalume.com.br/hinos/duque-de-caxiasrj.html. " + 
				"Acesso em:03/jul/2015, fragmento.";
		
		// Question 2's passage is an argumentative text saying school meals are a right and
		// support learning. Only the first paragraph starts with three spaces; later paragraphs
		// start flush after each \n. A blank line separates the credit line at the end.
		texto[2] = "" +
				"   A alimentação é uma necessidade básica ao desenvolvimento do ser humano. Nas fases da " + 
				"infância e da adolescência, alimentos de qualidade favorecem o crescimento tanto do aspecto físico, " + 
				"como do intelectual, do emocional e do social.\n" + 
				"Nesse sentido, a merenda escolar é fundamental, pois ela pode influenciar bastante no " + 
				"desempenho do aluno. Por isso, o Estatuto da Criança e o Adolescente (ECA) estabelece como " + 
				"função do Estado assegurar a alimentação de qualidade na escola.\n" + 
				"A merenda escolar é um direito de meninos e meninas. Não pode ser pensada como “auxílio " + 
				"aos carentes\", nem como instrumento de combate à fome ou à desnutrição.\n" + 
				"O período em que o aluno permanece na escola deve ser de bem-estar para facilitar o " + 
				"aprendizado. Uma boa alimentação contribui, portanto, para um melhor desempenho escolar e, " + 
				"consequentemente, diminui a repetência. A merenda pode contribuir, também, para formação de " + 
				"bons hábitos alimentares.\n" + 
				"\n" + 
				"(Agência Unama)";
		
		// Question 3's passage is a newspaper column on children taking on adult looks and habits.
		// Its line breaks fall in mid-sentence, so the string carries fixed line lengths rather
		// than one line per paragraph. A caller that wraps text again may show short ragged lines.
		texto[3] = "" + 
				"RIO DE JANEIRO – Temo estar perdendo maravilhas, mas\n" + 
				"nunca vi um filme com Katie Holmes. Sei que é mulher de um\n" + 
				"ator chamado Tom Cruise, de quem também só assisti a “De Olhos\n" + 
				"Bem Fechados”, por causa do diretor Stanley Kubrick, e que o\n" + 
				"casal tem uma filha de 3 anos, Suri, que vive saindo na mídia por\n" + 
				"usar sapatos de salto alto, tomar vinho tinto e ter seu próprio\n" + 
				"cartão de crédito.\n" + 
				"Holmes e Cruise devem ter suas razões – despreparo, carreirismo\n" + 
				"ou deslumbramento – para permitir tal precocidade na\n" + 
				"biografia da filha. Nas reportagens sobre Suri, os ortopedistas\n" + 
				"alertam para o fato de que saltos altos são incompatíveis com uma\n" + 
				"estrutura óssea cuja formação, segundo eles, só se completará aos\n" + 
				"12 ou 13 anos. Além de serem uma garantia de dores, calos e\n" + 
				"joanetes para Suri e, na vida adulta, de pernas curtas e dificuldade\n" + 
				"para caminhar. Esses alertas, pelo visto, caem no vazio.\n" + 
				"O problema não se limita a Hollywood ou a filhos de pais\n" + 
				"famosos. No Brasil, talvez mais que em outros países, há meninas\n" + 
				"entre 3 e 10 anos com hora marcada no salão para depilar a sobrancelha,\n" + 
				"aplicar “luzes” no cabelo ou fazer tratamento contra\n" + 
				"celulite. Toda garota quer se parecer com a mãe, é normal. O\n" + 
				"problema é quando os fabricantes de cosméticos, sutiãs etc. assumem\n" + 
				"o controle dessa estética infantil e passam a impô-la às\n" + 
				"crianças com a conivência das mães.\n" + 
				"O humanista americano Neil Postman (1931-2003) alertou para\n" + 
				"esse problema num grande livro de 1982, “O Desaparecimento da\n" + 
				"Infância” (há versão brasileira, pela editora Graphia). Todas as\n" + 
				"previsões de Postman se confirmaram: sem saber, estamos gerando\n" + 
				"crianças-adultos, que dificilmente chegarão à maturidade.\n" + 
				"\n" + 
				"(Folha de S.Paulo, 14.12.2009)";
		
		// Question 4's passage is song lyrics. Most verses end with a space before \n, so those
		// lines keep a trailing space when displayed. The source note follows a blank line.
		texto[4] = "" + 
				"Só eu sei \n" + 
				"As esquinas por que passei \n" + 
				"Só eu sei só eu sei \n" + 
				"Sabe lá o que é não ter e ter que ter pra dar \n" + 
				"Sabe lá \n" + 
				"Sabe lá \n" + 
				"E quem será \n" + 
				"Nos arredores do amor \n" + 
				"Que vai saber reparar \n" + 
				"Que o dia nasceu \n" + 
				"Só eu sei \n" + 
				"Os desertos que atravessei \n" + 
				"Só eu sei \n" + 
				"Só eu sei \n" + 
				"Sabe lá \n" + 
				"O que é morrer de sede em frente ao mar \n" + 
				"Sabe lá \n" + 
				"Sabe lá \n" + 
				"E quem será \n" + 
				"Na correnteza do amor que vai saber se guiar \n" + 
				"A nave em breve ao vento vaga de leve e traz \n" + 
				"Toda a paz que um dia o desejo levou \n" + 
				"Só eu sei \n" + 
				"As esquinas por que passei \n" + 
				"Só eu sei \n" + 
				"Só eu sei \n" + 
				"E quem será \n" + 
				"Na correnteza do amor... \n" + 
				"\n" + 
				"http://letras.mus.br/djavan/45521 - Acessado em 05/05/2014.";
		
		// Question 5's passage is a single-paragraph definition of play as a voluntary activity
		// bound by time, space and rules. Its bibliographic reference follows directly after one
		// \n, with no blank line.
		texto[5] = "" +	
				"   O jogo é uma atividade ou ocupação voluntária, exercida dentro de certos e determinados " + 
				"limites de tempo e de espaço, segundo regras livremente consentidas, mas absolutamente obrigatórias, " + 
				"dotado de um fim em si mesmo, acompanhado de um sentimento de tensão e de alegria e de " + 
				"uma consciência de ser diferente da “vida quotidiana”.\n" + 
				"HUIZINGA, J. Homo ludens: o jogo como elemento da cultura. São Paulo: Perspectiva, 2004.";
		
		// Question 6's passage discusses the supposed crisis in reading and newer research
		// suggesting people read books that surveys miss. The reference line follows a single \n
		// and ends with a note that the text is a fragment.
		texto[6] = "" +	
				"   Há tempos que a leitura está em pauta. E, diz-se, em crise. Comenta-se esta crise, por " + 
				"exemplo, apontando a precariedade das práticas de leitura, lamentando a falta de familiaridade " + 
				"dos jovens com livros, reclamando da falta de bibliotecas em tantos municípios, do preço dos " + 
				"livros em livrarias, num nunca acabar de problemas e de carências. Mas, de um tempo para cá, " + 
				"pesquisas acadêmicas vêm dizendo que talvez não seja exatamente assim, que brasileiros leem, " + 
				"sim, só que leem livros que as pesquisas tradicionais não levam em conta. E, também de um tempo " + 
				"para cá, políticas educacionais têm tomado a peito investir em livros e em leitura. \n" + 
				"LAJOLO, M. Disponível em: www.estadao.com.br. " + 
				"Acesso em: 2 dez. 2013 (fragmento).";
		
		// Question 7's passage argues that schools should accept language change while still
		// correcting writing, because written registers differ. It has two paragraphs, and the
		// reference follows on its own line.
		texto[7] = "" +
				"   Só há uma saída para a escola se ela quiser ser mais bem-sucedida: aceitar a mudança da " + 
				"língua como um fato. Isso deve significar que a escola deve aceitar qualquer forma da língua em " + 
				"suas atividades escritas? Não deve mais corrigir? Não!\n" + 
				"Há outra dimensão a ser considerada: de fato, no mundo real da escrita, não existe apenas um " + 
				"português correto, que valeria para todas as ocasiões: o estilo dos contratos não é o mesmo do " + 
				"dos manuais de instrução; o dos juízes do Supremo não é o mesmo do dos cordelistas; o dos " + 
				"editoriais dos jornais não é o mesmo do dos cadernos de cultura dos mesmos jornais. Ou do de " + 
				"seus colunistas.\n" + 
				"POSSENTI, S. Gramática na cabeça. Língua Portuguesa, ano 5, n. 67, maio 2011 (adaptado).";
									
		// Question 8's passage is an essay on proverbs as mirrors of customs. Each quoted proverb
		// uses \" so the straight quote stays inside the literal instead of ending it. Later
		// paragraphs open with four spaces, and there is no source line.
		texto[8] = "" + 
				"Seria ingenuidade procurar nos provérbios de qualquer povo uma filosofia coerente, uma arte " + 
				"de viver. É coisa sabida que a cada provérbio, por assim dizer, responde outro, de sentido oposto. " + 
				"A quem preconiza o sábio limite das despesas, porque \"vintém poupado, vintém ganhado\", replicará " + 
				"o vizinho farrista, com razão igual: \"Da vida nada se leva\". (...)\n" + 
				"    Mais aconselhável procurarmos nos anexins não a sabedoria de um povo, mas sim o espelho " + 
				"de seus costumes peculiares, os sinais de seu ambiente físico e de sua história. As diferenças " + 
				"na expressão de uma sentença observáveis de uma terra para outra podem divertir o curioso e, " + 
				"às vezes, até instruir o etnógrafo.\n" + 
				"    Povo marítimo, o português assinala semelhança grande entre pai e filho, lembrando que " + 
				"\"filho de peixe, peixinho é\". Já os húngaros, ao formularem a mesma verdade, não pensavam nem " + 
				"em peixe, nem em mar; ao olhar para o seu quintal, notaram que a \"maçã não cai longe da árvore\".";
		
		// Question 9's passage is a poem about a home town and iron. The line "[horizontes."
		// continues the verse before it, kept on its own line with an opening bracket. The title
		// credit follows a blank line.
		texto[9] = "" +	 
				"Alguns anos vivi em Itabira.\n" + 
				"Principalmente nasci em Itabira.\n" + 
				"Por isso sou triste, orgulhoso: de ferro.\n" + 
				"Noventa por cento de ferro nas calçadas.\n" + 
				"Oitenta por cento de ferro nas almas.\n" + 
				"E esse alheamento do que na vida é porosidade e comunicação.\n" + 
				"A vontade de amar, que me paralisa o trabalho,\n" + 
				"vem de Itabira, de suas noites brancas, sem mulheres e sem\n" + 
				"[horizontes.\n" + 
				"E o hábito de sofrer, que tanto me diverte,\n" + 
				"é doce herança itabirana.\n" + 
				"De Itabira trouxe prendas diversas que ora te ofereço:\n" + 
				"este São Benedito do velho santeiro Alfredo Duval;\n" + 
				"esta pedra de ferro, futuro aço do Brasil;\n" + 
				"este couro de anta, estendido no sofá da sala de visitas;\n" + 
				"este orgulho, esta cabeça baixa...\n" + 
				"Tive ouro, tive gado, tive fazendas.\n" + 
				"Hoje sou funcionário público.\n" + 
				"Itabira é apenas uma fotografia na parede.\n" + 
				"Mas como dói!\n" + 
				"\n" + 
				"Carlos Drummond de Andrade, Sentimento do mundo";
							
		// Question 10's passage is a magazine piece on penicillin and changing sexual behaviour.
		// It opens with a one-line headline and a blank line. Paragraphs are indented six spaces
		// and separated by blank lines, and the quoted statements use \" escapes.
		texto[10] = "" +	 
				"Economista defende que remédio contra a sífilis foi o pontapé inicial para as transformações vividas nos anos 1960\n" + 
				"\n" + 
				"      Era uma vez uma pílula que, ao ser ingerida, mudou de uma vez por todas nosso comportamento e sistema de valores," + 
				" transformando a sociedade no século 20. Da pílula anticoncepcional nasceu a revolução sexual. Essa é a história " + 
				"conhecida. Mas, segundo o economista Andrew Francis, da Universidade Emory, nos Estados Unidos, o pontapé inicial da " + 
				"revolução sexual foi dado não pela pílula, mas pela penicilina. Descoberta em 1928 por Alexander Fleming," + 
				" ela foi usada clinicamente pela primeira vez em 1941. Dois anos depois, constatou-se que a penicilina podia tratar " + 
				"uma das doenças mais temidas da época: a sífilis. \"De 1947 a 1957, a incidência de sífilis caiu 95%, e as mortes," + 
				" 75%\", disse Francis a GALILEU. \"Minha hipótese é que essa redução no impacto de contrair sífilis estimulou um " + 
				"comportamento sexual não tradicional nos anos de 1950\".\n" + 
				"\n" + 
				"      Para testar a ideia, ele foi atrás dos indicadores da incidência de gonorreia (também sexualmente transmissível)," + 
				" do número de filhos ilegítimos e da ocorrência de gravidez na adolescência. À medida que a sífilis era controlada," + 
				" esses indicadores subiam. Ou seja, quando a pílula surgiu, algumas mudanças já estavam em curso. Isso não tira," + 
				" é claro, a importância do anticoncepcional nas transformações que vieram em seguida. Afinal, a penicilina não " + 
				"resolvia a questão da contracepção. \"A mulher já estava no mercado de trabalho; exigia-se da medicina uma solução" + 
				" para que ela pudesse conciliar a vida profissional com a maternidade\", afirma Carmita Abdo, coordenador do ProSex.\n" + 
				"\n" + 
				"(Revista GALILEU, Editora Globo. Maio/2015 - Nº 286 - Por Amarilis Lage - Seção Dossiê Métodos contraceptivos, p. 36)";
		
		// Question 11's passage is a short poem of six lines, with no attribution and no trailing
		// newline.
		texto[11] = "" +	 
				"   Amanhã que e dia dos mortos\n" + 
				"Vai ao cemitério. Vai\n" + 
				"E procura entre as sepulturas\n" + 
				"a sepultura de meu pai.\n" + 
				"Leva três rosas bem bonitas.\n" + 
				"Ajoelha e reza uma oração.";
		
		// Question 12's passage is a short story about a man who wrote his memoirs at twenty and
		// then tried to live them. Spoken lines open with a dash character, and paragraphs are
		// indented six spaces. The reference ends the string on its own line.
		texto[12] = "" +	 
				"Aos 20 anos escreveu suas memórias. Daí por diante é que começou a viver. Justificava-se:\n" + 
				"      – Se eu deixar para escrever minhas memórias quando tiver 70 anos, vou esquecer muita coisa e mentir demais." + 
				" Redigindo-as logo de saída, serão mais fiéis e terão a graça das coisas verdes.\n" + 
				"      O que viveu depois disto não foi propriamente o que constava do livro, embora ele se esforçasse por viver o" + 
				" contado, não recuando nem diante de coisas desabonadoras. Mas os fatos nem sempre correspondiam ao texto e, " + 
				"para ser franco, direi que muitas vezes o contradiziam.\n" + 
				"      Querendo ser honesto, pensou em retificar as memórias à proporção que a vida as contrariava. Mas isto seria " + 
				"falsificação do que honestamente pretendera (ou imaginara) devesse ser a sua vida. Ele não tinha fantasiado " + 
				"coisa alguma. Pusera no papel o que lhe parecia próprio de acontecer. Se não tinha acontecido, era certamente" + 
				" traição da vida, não dele.\n" + 
				"      Em paz com a consciência, ignorou a versão do real, oposta ao real prefigurado. Seu livro foi adotado nos" + 
				" colégios, e todos reconheceram que aquele era o único livro de memórias totalmente verdadeiro. Os espelhos não " + 
				"mentem.\n" + 
				"(ANDRADE, C. D. de. Contos plausíveis. Rio de Janeiro: J. Olympio, 1981, p. 23.)";
		
		// Question 13 has no passage. Its slot takes slot 0's reference, so Textos("13") parses 13
		// and returns the no-text message.
		texto[13] = texto[0];
		
		// Question 14's passage is an opinion piece on refugee and migrant flows into Europe and
		// the split among its countries. Paragraphs are indented eight spaces, and a blank line
		// comes before the source.
		texto[14] = "" +	 
				"        De um lado está a Europa da abundância econômica e da estabilidade política. De outro, além do Mediterrâneo, uma " + 
				"extensa faixa assolada pela pobreza e por violentos conflitos. O precário equilíbrio rompeu-se de uma vez com o " + 
				"agravamento da guerra civil na Síria. Da Síria, mas também do Iraque e do Afeganistão, puseram-se em marcha os" + 
				" refugiados. Atrás deles, ou junto com eles, marcham os migrantes econômicos da África e da Ásia. No maior fluxo " + 
				"migratório desde a Segunda Guerra Mundial, os desesperados e os deserdados saltam as muralhas da União Europeia.\n" + 
				"        Muralhas? Em tempos normais, os portais da União Europeia estão abertos para os refugiados, mas fechados para " + 
				"os imigrantes. Não vivemos tempos normais. Os países da Europa Centro-Oriental, Hungria à frente, fazem eco à xenofobia " + 
				"da extrema-direita, levantando as pontes diante dos refugiados. Vergonhosamente, a Grã-Bretanha segue tal exemplo, " + 
				"ainda que com menos impudor.\n" + 
				"        A Alemanha, seguida hesitantemente pela França, insiste num outro rumo, baseado na lógica demográfica e nos" + 
				" princípios humanitários. Angela Merkel explica a seus parceiros que a Europa precisa agir junta para passar num " + 
				"teste ainda mais difícil que o da crise do euro. “O futuro da União Europeia será moldado pelo que fizermos agora," + 
				" alerta a primeira-ministra alemã.\n" + 
				"\n" + 
				"(Mundo, outubro 2015)";
		
		// Slots 15 through 24 all reuse the placeholder. Each slot needs its own assignment,
		// because any slot left out would stay null instead of carrying the message.
		texto[15] = texto[0];
		texto[16] = texto[0];
		texto[17] = texto[0];
		texto[18] = texto[0];
		texto[19] = texto[0];
		texto[20] = texto[0];
		texto[21] = texto[0];
		texto[22] = texto[0];
		texto[23] = texto[0];
		texto[24] = texto[0];
 
		// Question 25's passage states the hydrostatic pressure law Ph = P0 + dgh with g = 10,0
		// m/s2. Numbers use the Portuguese decimal comma and the exponent is a plain 2, so a
		// caller that parses values from the text must expect both.
		texto[25] = "" +
				"Na hidrostática, um resultado notável conhecido como Teorema de Stevin estabelece que a pressão ph em um ponto situado à profundidade h, dentro de um líquido em equilíbrio, é a soma da pressão sobre a superfície livre (pressão atmosférica, P0) e do peso da coluna líquida que se situa logo acima desse ponto.\n" + 
				"  Matematicamente, esse teorema pode ser expresso pela equação Ph = P0 + dgh em que d é a densidade do líquido em equilíbrio e g = 10,0 m/s2 é a aceleração da gravidade.";
		
		// Question 26's passage is a single-paragraph mechanics problem: a 4,0 kg mass on a 0,50 m
		// rod with friction coefficient 0,1 receives a 2,0 kg m/s impulse. The Greek letters here,
		// like every accented letter in the file, sit directly in the literal. They survive only
		// if the file is read with the same character encoding it was saved in.
		texto[26] = "" +
				"Uma haste fina, rígida, de massa desprezível e com 0,50 m de comprimento tem uma de suas extremidades fixada sobre uma mesa horizontal e pode girar livremente (sem tocar a superfície da mesa) em torno do ponto fixo. Considere que, na outra extremidade da haste, esteja preso um objeto de massa m = 4,0 kg, apoiado sobre a superfície da mesa e, inicialmente, em repouso. Suponha que, entre o objeto e a mesa, exista atrito, com coeficiente μ = 0,1, e que, em certo momento, o objeto receba um impulso de 2,0 kg m/s, perpendicular à direção sobre a qual se estende a haste e paralelamente à superfície da mesa, comece a girar e pare após certo instante. Com base nessa situação, julgue o item que se segue. Considere a aceleração da gravidade g = 10,0 m/s2 e π = 3,14.";
		
		// Slots 27 through 30 have no passage and point to the placeholder.
		texto[27] = texto[0];
		texto[28] = texto[0];
		texto[29] = texto[0];
		texto[30] = texto[0];
	
		// Question 31's passage covers the pendulum clock and a temperature-stable alloy for its
		// rod. A blank line, written as \n\n inside the same literal, separates the reference.
		texto[31] = "" +
				"   Christiaan Huygens, em 1656, criou o relógio de pêndulo. Nesse dispositivo, a pontualidade baseia-se na regularidade das pequenas oscilações do pêndulo. Para manter a precisão desse relógio, diversos problemas foram contornados. Por exemplo, a haste passou por ajustes até que, no início do século XX, houve uma inovação, que foi sua fabricação usando uma liga metálica que se comporta regularmente em um largo intervalo de temperaturas.\n\nYODER, J. G. Unrolling Time: Christiaan Huygens and the mathematization of nature. Cambridge: Cambridge University P ress, 2004 (adaptado).";
		
		// Question 32's passage explains the green cast under fluorescent light. It lists the
		// primary light colours and the secondary colours as sums, such as magenta = red + blue,
		// which the question needs in order to choose a filter.
		texto[32] = "" +
				"É comum aos fotógrafos tirar fotos coloridas em ambientes iluminados por lâmpadas fluorescentes, que contêm uma forte composição de luz verde. A conseqüência desse fato na fotografia é que todos os objetos claros, principalmente os brancos, aparecerão esverdeados. Para equilibrar as cores, deve-se usar um filtro adequado para diminuir a intensidade da luz verde que chega aos sensores da câmera fotográfica. Na escolha desse filtro, utiliza-se o conhecimento da composição das cores-luz primárias: vermelho, verde e azul; e das cores-luz secundárias: amarelo = vermelho + verde, ciano = verde + azul e magenta = vermelho + azul.\n\nDisponível em: http://nautilus.fis.uc.pt. Acesso em: 20 maio 2014 (adaptado).";
		
		// Question 33's passage describes detecting adulterated gasoline by refraction, with a
		// sine ratio of 1,4 for pure fuel. For example, a 30° incidence gives sin r = 0,5 / 1,4 ≈
		// 0,357. The string ends in \n and has no source line.
		texto[33] = "" +
				"Uma proposta de dispositivo capaz de indicar a qualidade da gasolina vendida em postos e, consequentemente, evitar fraudes, poderia utilizar o conceito de refração luminosa. Nesse sentido, a gasolina não adulterada, na temperatura ambiente, apresenta razão entre os senos dos raios incidente e refratado igual a 1,4. Desse modo, fazendo incidir o feixe de luz proveniente do ar com um ângulo fixo e maior que zero, qualquer modificação no ângulo do feixe refratado indicará adulteração no combustível.\n";
		
		// Question 34's passage describes motion sensors that respond to radiation emitted by a
		// person's body. The reference follows a blank line.
		texto[34] = "" +
				"Alguns sistemas de segurança incluem detectores de movimento. Nesses sensores, existe uma substância que se polariza na presença de radiação eletromagnética de certa região de frequência, gerando uma tensão que pode ser amplificada e empregada para efeito de controle. Quando uma pessoa se aproxima do sistema, a radiação emitida por seu corpo é detectada por esse tipo de sensor.\n\nWENDLING, M. Sensores. Disponível em: www2.feg.unesp.br. Acesso em: 7 maio 2014 (adaptado).";
	
		// Question 35's passage is an anecdote about a friend with absolute pitch, followed by a
		// definition of the trait and, after a blank line, the reference.
		texto[35] = "" +
				"Quando adolescente, as nossas tardes, após as aulas, consistiam em tomar às mãos o violão e o dicionário de acordes de Almir Chediak e desafiar nosso amigo Hamilton a descobrir, apenas ouvindo o acorde, quais notas eram escolhidas. Sempre perdíamos a aposta, ele possui o ouvido absoluto. O ouvido absoluto é uma característica perceptual de poucos indivíduos capazes de identificar notas isoladas sem outras referências, isto é, sem precisar relacioná-las com outras notas de uma melodia.\n\nLENT, R. O cérebro do meu professor de acordeão. Disponível em: http://cienciahoje.uol.com.br Acesso em: 15 ago. 2012 (adaptado).";
		
		// Slots 36 and 37 reuse the placeholder.
		texto[36] = texto[0];
		texto[37] =	texto[0]; 
		
		texto[38] = "" +
			"   I. Em um ponto P no espaço, a intensidade do campo magnético produzido por uma carga puntiforme q que se movimenta com velocidade constante ao longo de uma reta s´o depende da distância entre P e a reta.\n" + 
			"II. Ao se aproximar um ímã de uma porção de limalha de ferro, esta se movimenta porque o campo magnético do ímã realiza trabalho sobre ela. \n" + 
			"III. Dois \ufb01os paralelos por onde passam correntes uniformes num mesmo sentido se atraem.";
		
		// Slots 39 and 40 reuse the placeholder.
		texto[39] = texto[0];
		texto[40] = texto[0];
		// Question 41's passage starts with the instruction "Leia o texto abaixo." and a blank
		// line, so the instruction is part of the returned string, followed by a short statement
		// about the pre-colonial period.
		texto[41] =	"" +
				"Leia o texto abaixo.\n" + 
				"\n" + 
				"Durante cerca de trinta anos após a chegada da esquadra comandada por Cabral, o Estado Português não iniciou a\n" + 
				"colonização de fato do Brasil, ficando o período conhecido como pré-colonial.";
		
		// Slot 42 reuses the placeholder.
		texto[42] = texto[0];
		
		// Question 43's passage is a colonial-era account of people of every kind heading to the
		// mines. After the reference and a blank line comes a framing sentence about the gold
		// discovery, which leads into the question.
		texto[43] = "" +
				"Cada ano, vêm nas frotas quantidade de portugueses e de estrangeiros, para passarem às minas. Das cidades, vilas e\n" + 
				"recôncavos e sertões do Brasil, vão brancos, pardos mulatos e pretos, e muitos índios, de que os paulistas se servem.\n" + 
				"A mistura é de toda a condição de pessoas: Homens e mulheres, moços e velhos, pobres e ricos, nobres e plebeus, seculares e\n" + 
				"clérigos, e religiosos de diversos institutos, muitos dos quais não têm no Brasil convento nem casa.\n" + 
				"\n" + 
				"ANTONIL , André João. Das pessoas que andam nas minas e tiram ouro dos ribeiros. In. Cultura e opulência do Brasil, 1º ed.,\n" + 
				"1711.\n" + 
				"\n" + 
				"A descoberta de ouro em Minas Gerais, no final do século XVII, despertou a cobiça de uma massa significativa de indivíduos dos mais variados tipos.";
		
		// Question 44's passage is an excerpt of imperial constitutional articles on who may vote
		// and be elected. The ° sign marks ordinals and [...] marks cuts. The income floors it
		// quotes double at each step: cem, then duzentos, then quatrocentos mil réis.
		texto[44] = "" +	
				"Art. 91 - Têm voto nestas eleições primárias:\n" + 
				"1°. - os cidadãos brasileiros que estão no gozo de seus direitos políticos. [...]\n" + 
				"\n" + 
				"Art. 92 - São excluídos de votar nas assembleias paroquiais: [...]\n" + 
				"5°. - os que não tiverem de renda líquida anual cem mil réis por bens de raiz, indústria, comércio ou empregos.\n" + 
				"[...]\n" + 
				"\n" + 
				"Art. 94 - Podem ser eleitores e votar nas eleições dos Deputados, Senadores e membros dos Conselhos de Província os que\n" + 
				"podem votar na Assembleia Paroquial.\n" + 
				"\n" + 
				"Excetuam-se:\n" + 
				"\n" + 
				"1°. - os que não tiverem de renda líquida anual duzentos mil réis por bens de raiz, indústria, comércio ou emprego. [...].\n" + 
				"Art. 95 - Todos os que podem ser eleitores são hábeis para serem nomeados Deputados.\n" + 
				"\n" + 
				"Excetuam-se :\n" + 
				"\n" + 
				"1°. - os que não tiverem quatrocentos mil réis de renda líquida, na forma dos artigos 92 e 94. [...]\n" + 
				"3°. - os que não professarem a religião do Estado.\n" + 
				"\n" + 
				"Constituição Política do Império do Brasil, de 25 de março de 1824.";
		
		// Question 45's passage opens with a reading instruction, then quotes a war memoir in \"
		// escapes, then gives the reference and a sentence placing the war in context.
		texto[45] = "" +
				"Leia o texto a seguir.\n" + 
				"\n" + 
				"\"(...) estava o terreno coalhado de moribundos e feridos inimigos. Vários dos nosso soldados, ébrios da pólvora e do fogo, queriam acabá-los. Horrorizados, debalde esforçavam-se nossos oficiais em lhes arrancar as vítimas às mãos, exprobrando-lhes a indignidade de semelhante chacina.\"\n" + 
				"\n" + 
				"TAUNAY, Alfredo d Escragnolle. A retirada da Laguna: episódio da Guerra do Paraguai. São Paulo: Melhoramentos, 1929, pp. 90-91.\n" + 
				"\n" + 
				"No período de 1864 a 1870, o Brasil se envolveu num conflito que marcou a história latino-americana , a Guerra do Paraguai.";
		
		// Slot 46 reuses the placeholder.
		texto[46] = texto[0];
		// Question 47's passage is a historian's quotation, its indented reference, two sentences
		// on the author's life and death, and a closing instruction to judge the item. The
		// question prompt is therefore inside the returned text.
		texto[47] = "" + 
				"“Já o bom historiador se parece com o ogro da lenda. Onde fareja carne humana, sabe que ali está a sua caça.”\n" + 
				"\n" + 
				"                  Marc Bloch. “A história, os homens e o tempo”, Apologia da História ou o ofício do historiador. Rio de Janeiro: Jorge Zahar, 2001, [primeira edição 1949], p. 54.\n" + 
				"\n" +
				"O trecho acima é parte do último livro do famoso historiador francês, conhecido como um dos mais criativos e importantes do século XX. Escrita em circunstâncias especiais, a obra pode ser lida como uma espécie de testamento acadêmico de Marc Bloch. O texto, contudo, não chegou a ser finalizado, pois Bloch, que era\n" +
				"judeu, estava preso e fora torturado pela Gestapo — polícia secreta alemã —, sendo fuzilado perto de Lyon no dia 16 de julho de 1944.\n" +
				"Tendo as informações acima como referência inicial, julgue o item subsequente.";
		
		// Question 48's passage is a historical excerpt arguing that the aims of independence and
		// unity did not arise together. Like slot 47, it ends with an instruction to judge the
		// item.
		texto[48] = "" + 
				"No Brasil, as duas aspirações - a da independência e a da unidade -- não nasceram juntas e, por longo tempo ainda, não caminharam de mãos dadas. As sublevações e as conjunturas nativistas são invariavelmente manifestações desconexas da antipatia que, desde o século XVI, opõe o português da Europa e o do Novo Mundo. E mesmo onde se aguça a antipatia, chegando a tomar colorido sedicioso, com a influência dos princípios franceses ou do exemplo da América inglesa, nada prova que tenda a superar os simples âmbitos regionais.\n" + 
				"\n" + 
				"            Sérgio Buarque de Holanda. A herança colonial - sua desagregação. In: História Geral da Civilização Brasileira. Tomo II, O Brasil Monárquico. 1.º volume, O processo da Emancipação. São Paulo: Difusão Europeia do Livro, p. 9 (com adaptações).\n" + 
				"\n" +
				"Considerando o fragmento de texto acima e o processo histórico ao qual se refere, julgue o item que se seguem.";
		
		// Question 49's passage opens with a reading instruction and lists the reforms of a
		// president's political platform. The final sentence leaves a trailing space at the end of
		// the string.
		texto[49] = "" +
				"Leia o texto abaixo com atenção. \n" + 
				"\n" + 
				"Dentre os pontos centrais da plataforma política do Presidente João Goulart destacavam-se: a reforma agrária, a reforma do sistema bancário, do processo eleitoral, do sistema tributário, da legislação sobre o capital estrangeiro e da remessa de lucros das multinacionais para o exterior. ";
		
		// Slot 50 reuses the placeholder.
		texto[50] = texto[0];
		
		// Question 51's passage quotes an account of indigenous peoples displaced by a road, a
		// hydroelectric dam and a mining company. The reference follows after a single \n.
		texto[51] = "" +
				"“ (...) foi relativamente rápida a tragédia dos Waimiri-Atruahi. Foram derrotados, mas como os Txukahamai, impuseram imensas derrotas a seus inimigos brancos, através de muitos ataques entre 1968 e 1975. Depois disso, a doença, as muitas mortes, a invasão do território pela estrada, pela hidrelétrica, pela mineradora. A história se repete, mais ou menos a mesma, com os Arara, na Transamazônica, com os Parakanã, removidos três vezes em conseqüência da invasão de seu território pela estrada e pelas águas da hidrelétrica de Tucuruí.”\n" + 
				"MARTINS, José de Souza. A chegada do estranho. São Paulo, Hucitec, 1993, p.75.";
		
		// Question 52's passage is one paragraph on the flag chosen for the new republic, with no
		// source line.
		texto[52] = "" +
				"Um dos elementos decisivos no tocante à simbologia do regime republicano que foi inaugurado no Brasil em 1889 foi a definição de sua bandeira, de adoção obrigatória e legalmente estabelecida. Segundo alguns autores, essa foi uma batalha decisiva, que revelou clivagens entre os próprios republicanos, apesar de a vitória ter pertencido a um grupo: os positivistas.";
		
		// Slot 53 reuses the placeholder.
		texto[53] = texto[0];
		
		// Question 54's passage is a single sentence on values that declined after the First World
		// War, with no source line.
		texto[54] = "" +
				"Diante dos resultados da Primeira Guerra Mundial na Europa, entraram em decadência os valores civilizacionais construídos no século XIX e com eles as matrizes fundadoras do Ocidente, sendo substituídos por novos valores.";
		
		// Question 55's passage is a six-line poem in the voice of an old woman who cannot read,
		// followed by a blank line and the reference.
		texto[55] = "" +
				"Sou uma pobre e velha mulher,\n" +
				"Muito ignorante, que nem sabe ler.\n" +
				"Mostraram-me na igreja da minha terra\n" +
				"Um Paraíso com harpas pintado\n" +
				"E o Inferno onde fervem almas danadas,\n" +
				"Um enche-me de júbilo, o outro me aterra.\n" +
				"\n" +
				"VILLON, F. In: GOMBRICH, E. História da arte. Lisboa: LTC, 1999.";
		
		// Question 56's passage marks the imperialist period between two centuries. A dash
		// character sets off its asides, and the reference follows a blank line.
		texto[56] = "" +
				"Três décadas — de 1884 a 1914 — separam o século XIX — que terminou com a corrida dos países europeus para a África e com o surgimento dos movimentos de unificação nacional na Europa — do século XX, que começou com a Primeira Guerra Mundial. É o período do Imperialismo, da quietude estagnante na Europa e dos acontecimentos empolgantes na Ásia e na África.\n" +
				"\n" +
				"ARENDT, H. As origens do totalitarismo. São Paulo: Cia. das Letras, 2012.";
		
		// Question 57's passage describes the largest public square in Paris and the obelisk
		// installed there. The reference follows a blank line.
		texto[57] = "" +
				"A Praça da Concórdia, antiga Praça Luís XV, é a maior praça pública de Paris. Inaugurada em 1763, tinha em seu centro uma estátua do rei. Situada ao longo do Sena, ela é a intersecção de dois eixos monumentais. Bem nesse cruzamento está o Obelisco de Luxor, decorado com hieróglifos que contam os reinados dos faraós Ramsés II e Ramsés III. Em 1829, foi oferecido pelo vice-rei do Egito ao povo francês e, em 1836, instalado na praça diante de mais de 200 mil espectadores e da família real.\n" +
				"\n" +
				"NOBLAT, R. Disponível em: www.oglobo.com. Acesso em: 12 dez. 2012.";
		
		// Question 58's passage concerns the power pact the new republic needed, built around a
		// president's quoted statement in curly quotes.
		texto[58] = "" +
				"O problema central a ser resolvido pelo Novo Regime era a organização de outro pacto de poder que pudesse substituir o arranjo imperial com grau suficiente de estabilidade. O próprio presidente Campos Sales esumiu claramente seu objetivo: “É de lá, dos estados, que se governa a República, por cima das multidões que tumultuam agitadas nas ruas da capital da União. A política dos estados é a política nacional”.\n" +
				"\n" +
				"CARVALHO, J. M. Os Bestializados: o Rio de Janeiro e a República que não foi. São Paulo: Companhia das Letras, 1987 (adaptado).";
		
		// Question 59's passage argues for local autonomy under provincial law. It ends with the
		// reference after a blank line.
		texto[59] = "" +
				"Respeitar a diversidade de circunstâncias entre as pequenas sociedades locais que constituem uma mesma nacionalidade, tal deve ser a regra suprema das leis internas de cada Estado. As leis municipais seriam as cartas de cada povoação doadas pela assembleia provincial, alargadas conforme o seu desenvolvimento, alteradas segundo os conselhos da experiência. Então, administrar-se-ia de perto, governar-se-ia de longe, alvo a que jamais se atingirá de outra sorte.\n" +
				"\n" +
				"BASTOS, T. A província (1870) . São Paulo: Cia. Editora Nacional, 1937 (adaptado).";
		
		// Slots 60 through 66 reuse the placeholder. Each is assigned separately for the same
		// reason as slots 15 to 24.
		texto[60] = texto[0];
		texto[61] = texto[0];
		texto[62] = texto[0];
		texto[63] = texto[0];
		texto[64] = texto[0];
		texto[65] = texto[0];
		texto[66] = texto[0];
		
		// Question 67's passage introduces fires in native vegetation of the central plateau and
		// ends with the instruction to judge the items, which is part of the string.
		texto[67] = "" +
				"Uma das muitas atribuições do corpo de bombeiros tem sido o combate a incêndios na vegetação nativa. No planalto central brasileiro, em vista do período de seca sazonal, os incêndios são preocupação constante devido ao potencial de resultar em degradação do bioma dessa região. A respeito desse tema e do bioma em questão, julgue os itens a seguir.";
		
		// Slot 68 reuses the placeholder.
		texto[68] = texto[0];
		
		// Question 69's passage is the only English one: an essay on managers who get things done.
		// It starts with a single space and keeps its printed line wrapping. An asterisk points to
		// a footnote defining one coined word, and the closing line asks the reader to judge the
		// items below.
		texto[69] = " It now seems to me that what matters most in the majority\n" + 
				"of organizations is to have reasonably intelligent, hard-working\n" + 
				"managers who have a sense of pride and loyalty toward their\n" + 
				"organization; who can get to the root of a problem and are inclined\n" + 
				"toward action; who are decent human beings with a natural empathy\n" + 
				"and concern for people; who possess humor, humility, and common\n" + 
				"sense; and who are able to couple drive with stick-to-it-iveness* and\n" + 
				"patience in the accomplishment of a goal.\n" + 
				"     It is the ability to make positive things happen that most\n" + 
				"distinguishes the successful manager from the mediocre or\n" + 
				"unsuccessful one. It is far better to have dependable managers who\n" + 
				"can make the right things happen in a timely fashion than to have\n" + 
				"brilliant, sophisticated, highly educated executives who are excellent\n" + 
				"at planning and analyzing, but who are not so good at implementing.\n" + 
				"The most cherished manager is the one who says “I can do it,” and\n" + 
				"then does.\n" + 
				"     Many business schools continue to focus almost exclusively\n" + 
				"on the development of analytical skills. As a result, these schools are\n" + 
				"continuing to graduate large numbers of students who know a great\n" + 
				"deal about analyzing strategies, dissecting balance sheets, and using\n" + 
				"computers — but who still don’t know how to manage!\n" + 
				"     As a practical matter, of course, schools can go only so far\n" + 
				"in teaching their students to manage. Only actual work experience\n" + 
				"will fully develop the kinds of managerial traits, skills, and virtues\n" + 
				"that I have discussed here.\n" + 
				"\n" + 
				"*the ability and determination to continue doing something despite difficulties.\n" + 
				"Wegman, Knezevic, Bernstein. A reading skills book, 3.d \n" + 
				"ed. Mac Graw-Hill Companies, Inc. (adapted).\n" + 
				"\n" + 
				"Based on the text above, judge the items below.";
		
		// Question 70's passage is a literary chronicle about growing used to daily losses. Its
		// first two lines hold the title and the author, so the caller receives the heading as
		// part of the passage. Most paragraphs end with a space before \n.
		texto[70] = "" +
				"     Eu Sei, Mas Não Devia\n" +
				"Clarice Lispector\n" +
				"\n" +
				"Eu sei, mas não devia. Eu sei que a gente se acostuma. Mas não devia. A gente se acostuma a morar em apartamentos de fundos e a não ter outra vista que não as janelas ao redor. E porque não tem vista, logo se acostuma a não olhar para fora. E porque não olha para fora, logo se acostuma a não abrir as cortinas, logo se acostuma a acender mais cedo a luz. E à medida que se acostuma, esquece o sol, esquece o ar, esquece a amplidão. \n" + 
				"A gente se acostuma a acordar de manhã, sobressaltado porque está na hora. A tomar café correndo, porque está atrasado. A ler o jornal no ônibus porque não pode perder o tempo de viagem. A comer sanduíches porque não dá para almoçar. A sair do trabalho porque já é noite. A cochilar no ônibus porque está cansado. A deitar cedo e dormir pesado sem ter vivido o dia. \n" + 
				"A gente se acostuma a abrir o jornal e a ler sobre guerra. E, aceitando a guerra, aceita os mortos e que haja números para os mortos. E, aceitando os números, aceita não acreditar nas negociações de paz [...]. \n" + 
				"A gente se acostuma a esperar o dia inteiro e ouvir no telefone: “Hoje não posso ir\". A sorrir para as pessoas sem receber um sorriso de volta. A ser ignorado quando precisa tanto ser visto.\n" + 
				"A gente se acostuma a pagar por tudo o que deseja e o que necessita. A lutar para ganhar o dinheiro com que se paga. E a ganhar menos do que precisa. E a fazer fila para pagar. E a pagar muito mais do que as coisas valem. E a saber que cada vez pagará mais. E a procurar mais trabalho, para ganhar mais dinheiro, para ter com que pagar nas filas em que se cobra. \n" + 
				"A gente se acostuma a andar nas ruas e ver cartazes. A abrir revistas e ver anúncios. A ligar a televisão e assistir comerciais. A ir ao cinema e engolir publicidade. A ser instigado, conduzido, desnorteado, lançado na infindável catarata dos produtos. \n" + 
				"A gente se acostuma à poluição. A luz artificial de ligeiro tremor. Ao choque que os olhos levam na luz natural. Às bactérias de água potável. À contaminação da água do mar. À lenta morte dos rios. Se acostuma a não ouvir passarinhos, a não ter galo de madrugada, a temer a hidrofobia dos cães, a não colher fruta no pé, a não ter sequer uma planta. \n" + 
				"A gente se acostuma a coisas demais, para não sofrer. Em doses pequenas, tentando não perceber, vai afastando uma dor aqui, um ressentimento ali, uma revolta acolá. Se o cinema está cheio, a gente se senta na primeira fila e torce um pouco o pescoço. Se a praia está contaminada, a gente molha só o pé e sua no resto do corpo. Se o trabalho está duro, a gente se consola pensando no fim de semana. E se no fim de semana não há muito o que fazer, a gente vai dormir cedo e ainda fica satisfeito porque tem sempre o sono atrasado. \n" + 
				"A gente se acostuma para não ralar na aspereza, para preservar a pele. Se acostuma para evitar feridas, sangramentos, para esquivar-se da faca e da baioneta, para poupar o peito. A gente se acostuma para poupar a vida. Que aos poucos se gasta, e que de tanto se acostumar, se perde de si mesma.";
	
		// Question 71's passage describes a planned telescope in a desert with a 42 m primary
		// mirror. The reference follows a blank line.
		texto[71] = "" +
				"No monte de Cerro Armazones, no deserto de Atacama, no Chile, ficará o maior telescópio da superfície terrestre, o Telescópio Europeu Extremamente Grande (E-ELT). O E-ELT terá um espelho primário de 42 m de diâmetro, “o maior olho do mundo voltado para o céu”.\n" + 
				"\n" + 
				"Disponível em: http://www.estadao.com.br. Acesso em: 27 abr. 2010 (adaptado).";
		
		// Slot 72 reuses the placeholder.
		texto[72] = texto[0];
		
		// Question 73's passage gives the caatinga's population and area, about 20 million people
		// over nearly 800 thousand km2, and describes walks to reservoirs in the dry season.
		texto[73] = "" +
				"Cerca de 20 milhões de brasileiros vivem na região coberta pela caatinga, em quase 800 mil km2 de área. Quando não chove, o homem do sertão e sua família precisam caminhar quilômetros em busca da água dos açudes. A irregularidade climática é um dos fatores que mais interferem na vida do sertanejo.\n" + 
				"\n" + 
				"Disponível em: http://www.wwf.org.br. Acesso em: 23 abr. 2010.";
		
		// Question 74's passage is the only one that opens with an exam tag in parentheses. Its
		// figures support a scale question: ten times 42 km is 420 km, or 42 000 000 cm, drawn as
		// a 60 cm line, a ratio of 1 to 700 000.
		texto[74] = "" +
				"(ENEM/2012) O esporte de alta competição da atualidade produziu uma questão ainda sem resposta: Qual é o limite do corpo humano? O maratonista original, o grego da lenda, morreu de fadiga por ter corrido 42 quilômetros. O americano Dean Karnazes, cruzando sozinho as planícies da Califórnia, conseguiu correr dez vezes mais em 75 horas.\n" + 
				"\n" + 
				"Um professor de Educação Física, ao discutir com a turma o texto sobre a capacidade do maratonista americano, desenhou na lousa uma pista reta de 60 centímetros, que representaria o percurso referido.\n" + 
				"\n" + 
				"Disponível em: http://veja.abril.com.br. Acesso em: 25 jun. 2011 (adaptado).";
		
		// Question 75's passage is the last one assigned, and it ends in \n. It defines
		// performance as all-pins knockdowns divided by throws. For example, player IV scores
		// 30/40 = 0,75, player II about 0,615 and player III about 0,308.
		texto[75] = "" +
				"Boliche é um jogo em que se arremessa uma bola sobre uma pista para atingir dez pinos, dispostos em uma formação de base triangular, buscando derrubar o maior número de pinos. A razão entre o total de vezes em que o jogador derruba todos os pinos e o número de jogadas determina seu desempenho.\n" + 
				"\n" + 
				"Em uma disputa entre cinco jogadores, foram obtidos os seguintes resultados:\n" + 
				"\n" + 
				"Jogador I: Derrubou todos os pinos 50 vezes em 85 jogadas.\n" + 
				"\n" + 
				"Jogador II: Derrubou todos os pinos 40 vezes em 65 jogadas.\n" + 
				"\n" + 
				"Jogador III: Derrubou todos os pinos 20 vezes em 65 jogadas.\n" + 
				"\n" + 
				"Jogador IV: Derrubou todos os pinos 30 vezes em 40 jogadas.\n" + 
				"\n" + 
				"Jogador V: Derrubou todos os pinos 48 vezes em 90 jogadas.\n";
		
		// Runs only after every slot is filled, so an invalid index still pays for building the
		// whole table before it fails. The result is the element stored in the table, and since
		// every call refills the slots with the same contents, a given index returns the same text
		// on every call.
		return texto[Integer.parseInt(index)];
	}
	
}
