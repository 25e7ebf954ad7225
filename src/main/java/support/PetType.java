package support;

/**
 * The two kinds of pet the knowledge screens cover.
 */
public enum PetType {
    cat, dog
}
