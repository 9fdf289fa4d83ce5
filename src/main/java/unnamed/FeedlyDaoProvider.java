package unnamed;

/** A name the code gives the Feedly articles DAO; the DAO object implements it. */
public interface FeedlyDaoProvider {
}
