package bm.com.simulado.Provas;

/**
 * Question bank of the tests. Each question is returned as String[8]: [0] the statement, [1] to [5]
 * the alternatives A to E ("" hides C, D or E), [6] the index of its passage in TextosProvas and
 * TitulosProvas ("0" for none) and [7] the right answer, equal to one of the alternatives.
 */
public class ProvasAvulsas {
	private String[][] questoes;
	private int indice;

	/**
	 * Returns question number questao (1 to 10) of the given subject and phase. A phase with no
	 * questions yet gives "enunciado" in [0], which the screens read as "available in the next
	 * update". Only phase "0" of each subject and of the campaign has questions so far.
	 */
	public String[] ProvasAvulsasQuestoes(String materia, String fase, int questao) {
		questoes = new String[11][];
		indice = 1;

		if (fase.equals("0")) {
			if (materia.equals("Português")) Portugues();
			else if (materia.equals("Matemática")) Matematica();
			else if (materia.equals("Física")) Fisica();
			else if (materia.equals("História")) Historia();
			else if (materia.equals("Química")) Quimica();
			else if (materia.equals("Geografia")) Geografia();
			else if (materia.equals("Biologia")) Biologia();
			else if (materia.equals("Inglês")) Ingles();
			else if (materia.equals("Campanha")) Campanha();
		}

		if (questoes[questao] == null) {
			return new String[]{"enunciado", "", "", "", "", "", "0", ""};
		}
		return questoes[questao];
	}

	/**
	 * Adds the next question; certa is the number (1 to 5) of the right alternative as written.
	 * Five alternatives are shown rotated by the question number, so the right one does not always
	 * fall on the same letter.
	 */
	private void q(String enunciado, String texto, int certa, String a, String b, String c, String d, String e) {
		String[] alternativas = {a, b, c, d, e};
		String[] questao = {enunciado, a, b, c, d, e, texto, alternativas[certa - 1]};
		if (!e.equals("")) {
			for (int i = 0; i < 5; i++) {
				questao[i + 1] = alternativas[(i + indice) % 5];
			}
		}
		questoes[indice] = questao;
		indice++;
	}

	private void Portugues() {
		q("No poema \"Confidência do Itabirano\", o eu lírico diz ser \"de ferro\". Essa imagem está ligada principalmente:", "9", 2,
				"à riqueza que o poeta ainda possui.", "à cidade natal, marcada pelo minério, que moldou seu jeito de ser.", "ao desejo de trabalhar em uma siderúrgica.", "à saudade do gado e das fazendas.", "ao orgulho de ser funcionário público.");
		q("Os versos \"Itabira é apenas uma fotografia na parede. / Mas como dói!\" expressam:", "9", 1,
				"a lembrança dolorosa de algo que ficou no passado.", "a alegria de rever a cidade natal.", "a indiferença pelo lugar onde nasceu.", "o plano de voltar a morar em Itabira.", "uma crítica à qualidade da fotografia.");
		q("Segundo o texto sobre a merenda escolar, a merenda deve ser entendida como:", "2", 3,
				"um auxílio aos alunos carentes.", "um instrumento de combate à fome.", "um direito de todos os meninos e meninas.", "um favor prestado pela escola.", "um prêmio para os melhores alunos.");
		q("De acordo com o mesmo texto, uma boa alimentação na escola contribui para:", "2", 1,
				"diminuir a repetência.", "aumentar a carga horária das aulas.", "substituir as refeições feitas em casa.", "reduzir os gastos das famílias.", "dispensar as aulas de educação física.");
		q("Assinale a alternativa em que todas as palavras estão escritas corretamente:", "0", 1,
				"exceção, análise, paralisar", "excessão, análize, paralizar", "exceção, análize, paralizar", "excessão, análise, paralisar", "eceção, analise, paralizar");
		q("Na frase \"Os alunos chegaram cedo\", o sujeito é:", "0", 1,
				"Os alunos", "chegaram", "cedo", "oculto", "inexistente");
		q("Qual das palavras abaixo é um substantivo?", "0", 1,
				"felicidade", "feliz", "felizmente", "alegrar", "rapidamente");
		q("No texto de Clarice Lispector, a repetição de \"a gente se acostuma\" serve para:", "70", 1,
				"criticar a aceitação passiva das situações do dia a dia.", "elogiar a capacidade humana de adaptação.", "ensinar regras de boa convivência.", "descrever uma viagem de ônibus.", "defender a vida em apartamentos.");
		q("A figura de linguagem presente em \"Ela tem um coração de pedra\" é a:", "0", 1,
				"metáfora", "hipérbole", "onomatopeia", "eufemismo", "pleonasmo");
		q("O plural de \"cidadão\" é:", "0", 1,
				"cidadãos", "cidadões", "cidadães", "cidadãoes", "cidadans");
	}

	private void Matematica() {
		q("No texto sobre o boliche, o desempenho é a razão entre as vezes em que o jogador derruba todos os pinos e o número de jogadas. Qual jogador teve o melhor desempenho?", "75", 4,
				"Jogador I", "Jogador II", "Jogador III", "Jogador IV", "Jogador V");
		q("Ainda no texto sobre o boliche, qual jogador teve o pior desempenho?", "75", 3,
				"Jogador I", "Jogador II", "Jogador III", "Jogador IV", "Jogador V");
		q("Segundo o texto, Dean Karnazes correu dez vezes os 42 km do maratonista da lenda. Quantos quilômetros ele percorreu?", "74", 4,
				"42 km", "52 km", "84 km", "420 km", "4200 km");
		q("Quanto é 15% de 200?", "0", 3,
				"15", "20", "30", "35", "300");
		q("Qual é o valor de x na equação 2x + 6 = 14?", "0", 2,
				"3", "4", "5", "7", "10");
		q("A área de um retângulo com lados de 5 cm e 8 cm é:", "0", 4,
				"13 cm²", "26 cm²", "45 cm²", "40 cm²", "80 cm²");
		q("Qual é a média aritmética de 4, 6 e 8?", "0", 2,
				"5", "6", "7", "9", "18");
		q("O número 2³ é igual a:", "0", 3,
				"5", "6", "8", "9", "16");
		q("Um produto de R$ 80,00 teve desconto de 25%. Quanto passou a custar?", "0", 5,
				"R$ 20,00", "R$ 55,00", "R$ 65,00", "R$ 75,00", "R$ 60,00");
		q("Todo número par é divisível por 2.", "0", 1,
				"Verdadeiro", "Falso", "", "", "");
	}

	private void Fisica() {
		q("Pelo Teorema de Stevin, descrito no texto, a pressão em um ponto dentro de um líquido em equilíbrio:", "25", 1,
				"aumenta com a profundidade.", "diminui com a profundidade.", "não depende da profundidade.", "depende só da forma do recipiente.", "é sempre igual à pressão atmosférica.");
		q("Usando Ph = P0 + dgh, com d = 1000 kg/m³ e g = 10 m/s², quanto a pressão aumenta a 10 m de profundidade?", "25", 3,
				"100 Pa", "10.000 Pa", "100.000 Pa", "1.000.000 Pa", "1.000 Pa");
		q("No relógio de pêndulo de Huygens, a pontualidade depende:", "31", 1,
				"da regularidade das pequenas oscilações do pêndulo.", "do peso dos ponteiros.", "do tamanho do mostrador.", "da cor da haste.", "da força de quem dá corda.");
		q("No dispositivo descrito no texto, a adulteração da gasolina é percebida por uma mudança:", "33", 2,
				"na cor do combustível.", "no ângulo do feixe refratado.", "na temperatura da bomba.", "no cheiro da gasolina.", "na massa do tanque.");
		q("Um carro percorre 120 km em 2 horas. Sua velocidade média é:", "0", 1,
				"60 km/h", "120 km/h", "240 km/h", "30 km/h", "2 km/h");
		q("A unidade de força no Sistema Internacional é o:", "0", 1,
				"newton", "joule", "watt", "pascal", "quilograma");
		q("Qual grandeza mede a quantidade de matéria de um corpo e não muda de um planeta para outro?", "0", 2,
				"peso", "massa", "volume", "densidade", "pressão");
		q("O texto fala de quem identifica notas musicais só de ouvir. Para a física, o que diferencia uma nota da outra é:", "35", 1,
				"a frequência do som.", "a velocidade do som no ar.", "a distância até o ouvinte.", "a cor do instrumento.", "o tamanho da sala.");
		q("Segundo a primeira lei de Newton, um corpo sobre o qual a força resultante é nula:", "0", 3,
				"acelera sem parar.", "para imediatamente.", "permanece em repouso ou em movimento retilíneo uniforme.", "cai em direção à Terra.", "passa a girar.");
		q("A energia cinética de um corpo depende:", "0", 1,
				"da massa e da velocidade.", "apenas da altura.", "apenas da temperatura.", "da cor do corpo.", "do volume do corpo.");
	}

	private void Historia() {
		q("O período de cerca de trinta anos após a chegada de Cabral, em que Portugal não colonizou de fato o Brasil, é chamado de:", "41", 1,
				"período pré-colonial.", "período regencial.", "Primeiro Reinado.", "República Velha.", "Era Vargas.");
		q("Durante o período pré-colonial, a principal atividade portuguesa no Brasil foi:", "41", 2,
				"a mineração de ouro.", "a extração do pau-brasil.", "o cultivo do café.", "a produção de borracha.", "a pecuária no Sul.");
		q("Os artigos da Constituição de 1824 citados no texto mostram que o voto no Império era:", "44", 1,
				"censitário, pois dependia da renda.", "universal, aberto a todos.", "exclusivo das mulheres.", "obrigatório para os escravizados.", "decidido por sorteio.");
		q("Segundo a Constituição de 1824, para ser nomeado Deputado era preciso, entre outras condições:", "44", 3,
				"ter nascido em Portugal.", "ser militar.", "professar a religião do Estado.", "ter mais de 60 anos.", "morar na capital.");
		q("O texto de Antonil descreve pessoas de toda condição indo para:", "43", 1,
				"as minas de ouro.", "os seringais da Amazônia.", "as fazendas de café paulistas.", "as charqueadas gaúchas.", "as missões jesuíticas.");
		q("Entre as reformas de base defendidas por João Goulart, citadas no texto, estava:", "49", 1,
				"a reforma agrária.", "a volta da monarquia.", "o fim das eleições.", "a privatização da Petrobras.", "a mudança da capital para o Rio.");
		q("O governo de João Goulart terminou em 1964 com:", "49", 2,
				"uma eleição presidencial.", "um golpe civil-militar.", "uma guerra com a Argentina.", "um plebiscito sobre a monarquia.", "sua morte em um acidente.");
		q("Segundo o texto, o grupo que venceu a disputa pela bandeira da República de 1889 foi o dos:", "52", 1,
				"positivistas.", "monarquistas.", "anarquistas.", "integralistas.", "comunistas.");
		q("A Lei Áurea, assinada em 1888, determinou:", "0", 1,
				"o fim da escravidão no Brasil.", "a Independência do Brasil.", "a Proclamação da República.", "o voto feminino.", "a criação da CLT.");
		q("A Independência do Brasil foi proclamada em:", "0", 3,
				"1500", "1808", "1822", "1888", "1889");
	}

	private void Quimica() {
		q("A molécula de água é formada por:", "0", 1,
				"dois átomos de hidrogênio e um de oxigênio.", "um átomo de hidrogênio e um de oxigênio.", "dois átomos de oxigênio e um de hidrogênio.", "um átomo de carbono e dois de oxigênio.", "apenas átomos de hidrogênio.");
		q("O símbolo químico do sódio é:", "0", 1,
				"Na", "S", "So", "Sd", "N");
		q("A passagem do estado sólido para o líquido chama-se:", "0", 1,
				"fusão", "vaporização", "condensação", "sublimação", "solidificação");
		q("Uma solução com pH igual a 3 é:", "0", 1,
				"ácida", "básica", "neutra", "alcalina", "sem pH");
		q("O número atômico de um elemento indica o número de:", "0", 1,
				"prótons no núcleo.", "nêutrons no núcleo.", "moléculas do elemento.", "camadas eletrônicas.", "isótopos do elemento.");
		q("Qual destas é uma mistura heterogênea?", "0", 1,
				"água e óleo", "água e sal dissolvido", "álcool e água", "ar filtrado", "vinagre");
		q("A ferrugem resulta da reação do ferro com:", "0", 1,
				"oxigênio e umidade.", "nitrogênio puro.", "gás hélio.", "ouro.", "sal de cozinha seco.");
		q("O gás liberado na respiração e na queima de combustíveis é o:", "0", 1,
				"gás carbônico (CO2).", "oxigênio (O2).", "hélio (He).", "nitrogênio (N2).", "ozônio (O3).");
		q("Na tabela periódica, os gases nobres ficam:", "0", 1,
				"na última coluna, o grupo 18.", "na primeira coluna.", "no centro da tabela.", "fora da tabela.", "na linha dos lantanídeos.");
		q("A combustão é uma reação química.", "0", 1,
				"Verdadeiro", "Falso", "", "", "");
	}

	private void Geografia() {
		q("Segundo o texto, o fator que mais interfere na vida do sertanejo na caatinga é:", "73", 1,
				"a irregularidade climática.", "o excesso de chuvas.", "o frio intenso.", "a neve no inverno.", "o grande número de rios perenes.");
		q("A caatinga é um bioma encontrado principalmente na região:", "73", 1,
				"Nordeste", "Sul", "Norte", "Sudeste", "Centro-Oeste");
		q("O bioma do planalto central brasileiro, citado no texto sobre os incêndios, é o:", "67", 1,
				"Cerrado", "Pampa", "Pantanal", "Mata Atlântica", "Amazônia");
		q("No planalto central, os incêndios na vegetação são mais frequentes:", "67", 1,
				"no período de seca.", "no período das chuvas.", "durante as cheias dos rios.", "quando neva.", "em nenhuma época do ano.");
		q("Segundo o texto, o espelho primário do telescópio E-ELT terá diâmetro de:", "71", 1,
				"42 m", "4,2 m", "420 m", "24 m", "12 m");
		q("O texto situa o telescópio E-ELT no deserto de Atacama, que fica no:", "71", 1,
				"Chile", "Brasil", "Peru", "México", "Egito");
		q("A linha imaginária que divide a Terra nos hemisférios norte e sul é a:", "0", 1,
				"Linha do Equador.", "Linha de Greenwich.", "Trópico de Capricórnio.", "Linha Internacional de Data.", "Círculo Polar Ártico.");
		q("A capital do Brasil é:", "0", 1,
				"Brasília", "Rio de Janeiro", "São Paulo", "Salvador", "Belo Horizonte");
		q("O maior rio do Brasil em volume de água é o rio:", "0", 1,
				"Amazonas", "São Francisco", "Paraná", "Tietê", "Tocantins");
		q("Segundo o texto, o grande fluxo de refugiados rumo à União Europeia foi desencadeado pelo agravamento:", "14", 1,
				"da guerra civil na Síria.", "da crise do euro.", "da Segunda Guerra Mundial.", "da seca no sertão.", "do frio no norte da Europa.");
	}

	private void Biologia() {
		q("Segundo o texto, a penicilina foi descoberta em 1928 por:", "10", 1,
				"Alexander Fleming", "Andrew Francis", "Louis Pasteur", "Charles Darwin", "Oswaldo Cruz");
		q("A sífilis, citada no texto, é uma doença causada por:", "10", 1,
				"uma bactéria.", "um vírus.", "um fungo.", "um verme.", "uma alergia.");
		q("Antibióticos como a penicilina são usados para combater:", "10", 1,
				"bactérias.", "vírus.", "alergias.", "fraturas.", "a falta de vitaminas.");
		q("O texto sobre a merenda diz que bons alimentos favorecem o crescimento. O nutriente mais ligado à formação dos músculos é:", "2", 1,
				"a proteína.", "o carboidrato.", "a gordura.", "a fibra.", "a água.");
		q("A organela responsável pela respiração celular é a:", "0", 1,
				"mitocôndria", "parede celular", "vacúolo", "lisossomo", "membrana plasmática");
		q("As plantas produzem o próprio alimento pelo processo de:", "0", 1,
				"fotossíntese", "digestão", "fermentação", "transpiração", "excreção");
		q("Nas células animais, o DNA fica guardado principalmente no:", "0", 1,
				"núcleo", "citoplasma", "ribossomo", "complexo golgiense", "centríolo");
		q("Qual destas doenças é causada por vírus?", "0", 1,
				"gripe", "tuberculose", "cólera", "tétano", "sífilis");
		q("Em uma cadeia alimentar, os seres que produzem o próprio alimento são os:", "0", 1,
				"produtores", "consumidores primários", "consumidores secundários", "decompositores", "parasitas");
		q("O órgão que bombeia o sangue para todo o corpo é o:", "0", 1,
				"coração", "pulmão", "fígado", "rim", "estômago");
	}

	private void Ingles() {
		q("According to the text, what matters most in organizations is to have managers who are:", "69", 1,
				"intelligent, hard-working and loyal.", "brilliant at planning only.", "experts in computers.", "highly educated executives.", "good at dissecting balance sheets.");
		q("According to the text, what most distinguishes the successful manager is:", "69", 1,
				"the ability to make positive things happen.", "a degree from a business school.", "skill in analyzing strategies.", "knowledge of computers.", "a big salary.");
		q("The text criticizes business schools because they:", "69", 1,
				"focus almost exclusively on analytical skills.", "teach too much practice.", "do not use computers.", "have too few students.", "teach only humility.");
		q("In the text, \"stick-to-it-iveness\" means:", "69", 1,
				"persistência", "preguiça", "esperteza", "timidez", "pressa");
		q("In \"The most cherished manager is the one who says 'I can do it'\", the word \"cherished\" means:", "69", 1,
				"valued", "hated", "ignored", "feared", "fired");
		q("Choose the correct form: She ___ to school every day.", "0", 1,
				"goes", "go", "going", "gone", "to go");
		q("The past tense of \"buy\" is:", "0", 1,
				"bought", "buyed", "buys", "buying", "boughted");
		q("\"Book\" em português significa:", "0", 1,
				"livro", "bolso", "biblioteca", "caderno", "boca");
		q("The plural of \"child\" is:", "0", 1,
				"children", "childs", "childes", "childrens", "child");
		q("\"They are students.\" In the negative form:", "0", 1,
				"They are not students.", "They not are students.", "They does not students.", "They is not students.", "Not they are students.");
	}

	private void Campanha() {
		q("O hino a Duque de Caxias exalta a cidade principalmente por:", "1", 1,
				"seu trabalho e seu progresso.", "suas praias.", "seu clima frio.", "seu passado monárquico.", "seus times de futebol.");
		q("No \"Poema de finados\", o eu lírico pede que alguém vá ao cemitério para:", "11", 1,
				"levar rosas à sepultura de seu pai.", "visitar o túmulo de um poeta.", "enterrar um amigo.", "pintar as sepulturas.", "buscar flores para casa.");
		q("Quanto é 7 × 8?", "0", 1,
				"56", "54", "48", "64", "58");
		q("A fórmula do gás oxigênio é:", "0", 1,
				"O2", "O", "CO2", "H2O", "O3");
		q("Quem foi o primeiro presidente do Brasil?", "0", 1,
				"Deodoro da Fonseca", "Getúlio Vargas", "Dom Pedro II", "Floriano Peixoto", "Juscelino Kubitschek");
		q("Qual é o maior bioma brasileiro em extensão?", "0", 1,
				"Amazônia", "Cerrado", "Caatinga", "Pampa", "Pantanal");
		q("A velocidade da luz no vácuo é de aproximadamente:", "0", 1,
				"300.000 km/s", "340 m/s", "3.000 km/h", "30 km/s", "300 km/s");
		q("Os glóbulos vermelhos do sangue transportam principalmente:", "0", 1,
				"oxigênio", "anticorpos", "hormônios", "gordura", "plaquetas");
		q("\"Good morning\" em português é:", "0", 1,
				"Bom dia", "Boa noite", "Boa tarde", "Até logo", "Obrigado");
		q("A oração \"Choveu muito ontem\" não tem sujeito.", "0", 1,
				"Verdadeiro", "Falso", "", "", "");
	}
}
