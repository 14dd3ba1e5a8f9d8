/*
 * Extends WordEntry with the usage, the synonym and the two marks that WordDetailActivity shows
 * and toggles.
 */
package unnamed;

/** Every field of a word or root, with its marks. */
public class WordDetail extends WordEntry {

	private String usage;
	private String synonym;
	/**
	 * 1 means mastered; the detail screen checks the box only for 1.
	 */
	private int master;
	/**
	 * 1 means favorite, read the same way.
	 */
	private int favorite;

	public String getUsage() {
		return usage;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public String getSynonym() {
		return synonym;
	}

	public void setSynonym(String synonym) {
		this.synonym = synonym;
	}

	public int getMaster() {
		return master;
	}

	public void setMaster(int master) {
		this.master = master;
	}

	public int getFavorite() {
		return favorite;
	}

	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}
}
