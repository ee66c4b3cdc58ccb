package jp.jalnelix.ein;

import java.io.Serializable;

/**
 * The Class Book.
 */
public class Book implements Serializable{

	/** The words. */
	String words;
	
	/** The said. */
	String said;

	/**
	 * Instantiates a new book.

	 * @param words
	 *            the words

	 * @param said
	 *            the said
	 */
	public Book(String words, String said) {
		this.words = words;
		this.said = said;
	}

	public String getWords() {
		return words;
	}
	
	public String getSaid() {
		return said;
	}
	
	@Override
	public String toString() {
		// Speaker comes first: said "A" with words "hi" renders as "A : hi".
		return said+" : "+ words ;
	}
}
