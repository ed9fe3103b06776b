package unnamed;

/**
 * An edge of a Scene's dependency graph, from one DependencyNode to another: it fires (state 1)
 * when its sender resolves, or, with a token, when Scene.notifyEvent sends that token.
 */
public final class Dependency {
   public final DependencyNode from;
   public final DependencyNode to;
   public final Token token;
   public Object condition;
   public int state;

   public Dependency(DependencyNode from, DependencyNode to, Token token) {
      this.from = from;
      this.to = to;
      this.token = token;
   }
}
