public class SourcePositionException extends Exception
{
   //
   // Construccion
   //
   public SourcePositionException(String message, String source, int start, int end) {
      this.message = message;
      this.source = source;

      //
      // normalizar start
      //
      if (start < 0) start = 0;
      if (start > source.length()) start = source.length();
      this.start = start;

      //
      // normalizar end
      //
      if (end < 0) end = 0;
      if (end < start) end = start;
      if (end > source.length()) end = source.length();
      this.end = end;
   }

   //
   // Exception methods
   //
   public String getMessage() {return this.message;}
   
   public String toString() {
      // shows the source, then spaces up to the start position,
      // then the marker followed by the message
   
      String result = this.source + "\n";
      
      for (int i = 0; i < this.start; i++) {
         result += " ";
      }

      result += this.caretMarker;
      result += this.message + "\n";

      return result;           
   }

   //
   // Fields
   //
   private static final String caretMarker = "";
   
   String message;
   String source;
   int start;
   int end;
}
