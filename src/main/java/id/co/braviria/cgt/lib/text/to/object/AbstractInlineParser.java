package id.co.braviria.cgt.lib.text.to.object;

/**
 * Using this service when your getting a text(String <b>X</b>) from other system,
 * your well known a text are from Bank Network and it have rule where each an offset of
 * a text are has own meaning {for an example field 3 has a NIK}.
 *
 * @param <E> An element to converted
 */
public abstract class AbstractInlineParser<E> implements TextParser<E, String> {
	
}
