package unnamed;

/** A name the code gives the Inoreader articles DAO; the DAO object implements it. */
public interface InoreaderDaoProvider {
}
