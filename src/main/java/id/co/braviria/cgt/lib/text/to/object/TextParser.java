package id.co.braviria.cgt.lib.text.to.object;

/**
 * Contract for implementation of parsing some text to an object
 *
 */
interface TextParser<E, I> {
	
	/**
	 * Fills the given element from content and returns it.
	 */
	E parse(E element, I content) throws Exception;
	
}
