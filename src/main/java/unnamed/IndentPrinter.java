/*
 * Writes indented output to a pooled buffer. A level counter rises on enable and falls on pause,
 * and each line break is followed by that many copies of the configured indent.
 */
package unnamed;

public final class IndentPrinter extends TaggedTask {
   public final StringFormat indentConfig;
   public int indentLevel;

   public IndentPrinter(PooledBuffer out, StringFormat indentConfig) {
      super(out, 1);
      this.indentConfig = indentConfig;
   }

   @Override
   public final void enable() {
      this.enabled = true;
      ++this.indentLevel;
   }

   @Override
   public final void disable() {
      // Starts a new line and writes the indent once per level: level 2 with a two-space indent
      // gives a newline and four spaces.
      this.enabled = false;
      PooledBuffer out = (PooledBuffer)this.delegate;
      out.appendString("\n");
      int i = 0;

      for(int level = this.indentLevel; i < level; ++i) {
         out.appendString(this.indentConfig.config.indent);
      }

   }

   @Override
   public final void suspend() {
      // A suspend while enabled only clears the flag; a suspend while disabled breaks the line.
      if (this.enabled) {
         this.enabled = false;
      } else {
         this.disable();
      }

   }

   @Override
   public final void onResume() {
      this.writeChar(' ');
   }

   @Override
   public final void onPause() {
      --this.indentLevel;
   }
}
