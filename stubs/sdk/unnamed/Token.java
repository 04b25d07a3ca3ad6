package unnamed;

/** A token kind CharSource matches against (fastjson's lexer feature); CharSource calls no member of it. */
public interface Token {
}
