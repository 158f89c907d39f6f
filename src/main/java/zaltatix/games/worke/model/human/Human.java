package zaltatix.games.worke.model.human;

import zaltatix.games.worke.model.Game;
import zaltatix.games.worke.model.Spectrum;
import zaltatix.games.worke.model.units.Target;
import zaltatix.games.worke.util.Settings;

import java.awt.Font;
import java.awt.Graphics;
import java.util.Random;
import java.util.regex.Pattern;

import javax.swing.JPanel;

public class Human {
	/**
	 * Master Object reference.
	 */
	protected Game the_game;

	/**
	 * Target unit the Human is currently assigned to.
	 */
	protected Target target;

	/**
	 * An abstracted representation of what the Human is doing at a particular
	 * moment (WORK, TRAIN, FREE or HOME).
	 */
	private int mood;

	/**
	 * LifeObj contains the basic representation of the values used to measure
	 * the Human's life.
	 */
	private LifeObj worke_life;

	/**
	 * NeedsObj contains the basic representation of the values being considered
	 * to measure the pulse of the Human on each of those aspects of his living.
	 */
	private NeedsObj worke_needs;

	/**
	 * MatchObj contains the armony and skills match values of this Human.
	 */
	private MatchObj worke_match;

	/**
	 * Spectrum of values representing the Human's mind.
	 */
	private Spectrum worke_mind;

	/**
	 * Spectrum of values representing the Human's skills.
	 */
	private Spectrum worke_skills;

	public static final int ALL_VALUES = Settings.BUTTONS;

	// Mood values
	public static final int WORK = 0;
	public static final int TRAIN = 1;
	public static final int FREE = 2;
	public static final int HOME = 3;

	// Score indexes
	public static final int STATUS = 0;
	public static final int HEALTH = 1;
	public static final int KNOWLEDGE = 2;
	public static final int FRIENDS = 3;

	// Matching indexes
	public static final int EARTH = 0;
	public static final int AIR = 1;
	public static final int WATER = 2;
	public static final int FIRE = 3;

	/** String used to separate values on serialization */
	public static final String SEP = "%";
	public static final Pattern pattern = Pattern.compile(SEP);

	// Auxiliary data
	public long birth;
	public Random dice;

	protected String leadingName = "Human - ";

	public Human() {
		this.worke_life = new LifeObj(new int[] { 0, 0, 0, 0 });
		this.worke_needs = new NeedsObj(new double[] { 0.0, 0.0, 0.0, 0.0 });
		this.worke_mind = new Spectrum(.1, .2, .3, .4, .5, .7, .9);
		this.worke_skills = new Spectrum(.1, .1, .1, .1, .1, .1, .1);
		this.worke_match = new MatchObj();
	}

	public Human(String[] s) {
		this.worke_life = new LifeObj(s[0]);
		this.worke_needs = new NeedsObj(s[1]);
		this.worke_mind = new Spectrum(s[2]);
		this.worke_skills = new Spectrum(s[3]);
		this.worke_match = new MatchObj();
	}

	/**
	 * Randomly shifts the LifeObj and NeedsObj values, increasing each value
	 * while it is below its index-dependent threshold and decreasing it
	 * otherwise.
	 */
	public void stepHuman() {
		// Created on the first step if none was assigned.
		if (dice == null)
			dice = new Random();

		// getValues returns the stored array itself, so the loop edits it in place; the setValues
		// calls below store the same arrays again.
		int[] life_values = this.worke_life.getValues();

		// Pulls each life value toward its own threshold: 50, 45, 40 and 35 for indexes 0 to 3.
		// Below it the value rises by 0 to 2, otherwise it falls by 0 to 1, so it hovers around
		// the threshold.
		for (int x = 0; x < life_values.length; x++)
			if (life_values[x] < 50 - 5 * x)
				life_values[x] += dice.nextInt(3);
			else
				life_values[x] -= dice.nextInt(2);

		double[] need_values = this.worke_needs.getValues();

		// Same pull for the needs, with thresholds 0.2, 0.325, 0.45 and 0.575; a rise is below
		// 0.01 and a fall below 0.02 per step.
		for (int x = 0; x < need_values.length; x++)
			if (need_values[x] < 0.2 + x / 8.0)
				need_values[x] += dice.nextDouble() / 100.0;
			else
				need_values[x] -= dice.nextDouble() / 50.0;

		this.worke_life.setValues(life_values);
		this.worke_needs.setValues(need_values);
	}

	public String[] getStatusList(boolean percent) {
		String[] score = new String[ALL_VALUES];
		String[] life = this.worke_life.getFormattedValues();
		String[] needs = this.worke_needs.getPercentValues(percent);
		String[] match = this.worke_match.getPercentValues(percent);

		// Slots 0-3 hold life values, 4-5 the two match values and 6 onward the four needs, so
		// ALL_VALUES must be at most 10.
		for (int x = 0; x < ALL_VALUES; x++)
			if (x < 4)
				score[x] = life[x];
			else if (x < 6)
				score[x] = match[x - 4];
			else
				score[x] = needs[x - 6];

		return score;
	}

	public void setTarget(Target target, int mood) {
		this.mood = mood;
		this.target = target;
		if (Settings.VERBOSE)
			System.out.println(leadingName + "Set unit " + target.getCode()
					+ " (mood " + mood + ")");
	}

	public void setMood(int mood) {
		this.mood = mood;
	}

	public Target getTarget() {
		return this.target;
	}

	public int getMood() {
		return this.mood;
	}

	public LifeObj getLifeObj() {
		return this.worke_life;
	}

	public NeedsObj getNeedsObj() {
		return this.worke_needs;
	}

	public Spectrum getMind() {
		return this.worke_mind;
	}

	public Spectrum getSkills() {
		return this.worke_skills;
	}

	/**
	 * The first four elements follow the order the String[] constructor reads them; element 4 is
	 * the target code (-1 while there is no target) and the mood joined by SEP.
	 */
	public String[] serialize() {
		String[] s = new String[5];

		s[0] = this.worke_life.serialize();
		s[1] = this.worke_needs.serialize();
		s[2] = this.worke_mind.serialize();
		s[3] = this.worke_skills.serialize();
		s[4] = (this.target != null ? this.target.getCode() : -1) + SEP + this.mood;

		return s;
	}

	/**
	 * Draws the life, match and needs blocks top to bottom and returns the y the needs block
	 * reports.
	 */
	public int paintStatus(Graphics g, Font bigFont, Font smallFont, int posX,
			int posY, int maxX, JPanel panel) {
		posY = this.worke_life.paintLifeValues(g, bigFont, smallFont, posX, posY,
				maxX, panel);
		posY += 3;
		posY = this.worke_match.paintMatchValues(g, bigFont, smallFont, posX, posY,
				maxX, panel);
		posY += 20;
		posY = this.worke_needs.paintNeedsValues(g, bigFont, smallFont, posX, posY,
				maxX, panel);

		return posY;
	}

	public static Human getEmptyHuman() {
		Human human = new Human();
		human.setMood(Human.WORK);
		return human;
	}

}
