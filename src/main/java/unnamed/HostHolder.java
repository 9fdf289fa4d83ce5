package unnamed;

/** An activity that hosts a startup or pager callback (SplashActivity, ArticleViewActivity). */
public interface HostHolder {
}
