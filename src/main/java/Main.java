import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

public class Main
{
    static long deletedFiles = 0; //Counter of deleted files
    public static void main(String[] args)
    {
        Scanner sc = new Scanner(System.in);//System.in is a standard input stream 
        printMenu();//Print the displayed options
        while (true) 
        {
            // Input that matches no case is ignored, and the loop waits for the next line.
            String choice = sc.nextLine();

            switch(choice){
                case "1":
                String ending = "";
                System.out.print("Please enter the file extension: ");
                // Only one token is read. The newline stays in the buffer, so the next nextLine()
                // in the loop returns "", which matches no case.
                ending = sc.next();
                ending = ending.toLowerCase();
                deleteFiles(new ArrayList<>(Arrays.asList(new File("./").listFiles())), ending);//Delete matching files in the current directory tree
                System.out.println("\n\nDeleted "+ deletedFiles+" Files");
                // The counter is static and shared by every recursive call, so it is reset after
                // each report.
                deletedFiles = 0; 
                printMenu();//Print the displayed options
                break; 
                
                case "2": 
                deleteEmptyFiles(new ArrayList<>(Arrays.asList(new File("./").listFiles())));
                System.out.println("\n\nDeleted "+ deletedFiles+" Files");
                deletedFiles = 0;
                printMenu();//Print the displayed options 
                break;

                case "3": 
                String sub = "";
                System.out.print("Please enter what the file name should contain: ");
                // sc.next() skips leading blanks and waits for a token; nextLine() then adds the
                // rest of that line. For "  old copy " this gives "old" + " copy ", trimmed to
                // "old copy", so the text is never empty.
                sub = (sc.next() + sc.nextLine()).trim();//the whole line, spaces inside included
                sub = sub.toLowerCase();
                deleteFileNameContains(new ArrayList<>(Arrays.asList(new File("./").listFiles())), sub);
                System.out.println("\n\nDeleted "+ deletedFiles+" Files");
                deletedFiles = 0; 
                printMenu();//Print the displayed options
            }
        }
    }

    /**
     * Used to print all avaliable Options
     */
    static void printMenu()
    {
        System.out.println("\n~~~File Deleter for Sam~~~\n");
        //Menu
        System.out.println("---------Menu---------");
        System.out.println("1: Delete File by Extension");
        System.out.println("2: Delete empty Files");
        System.out.println("3: Delete files where name contains a String");
    }

    /**
     * This function should first ilterates throw all files,saved in the toDelete List, and than checks if the ending of the current file matches the input String, if yes the file will be deleted
     * @param toDelete
     * @param ending
     */
    static void deleteFiles(List<File> toDelete, String ending)
    {
        // Each call has its own catch. An exception stops only the rest of this folder's list.
        try
        {
            for (File file : toDelete)
            {
                // Links to folders are not followed, so the walk stays inside the tree. The link
                // itself goes to the else branch and can be deleted.
                if(file.isDirectory() && !Files.isSymbolicLink(file.toPath()))//checks if a file is a folder, not a link to one
                {
                    deleteFiles(Arrays.asList(file.listFiles()), ending);//If yes, reapeat to get all files over the whole Directory
                }else{
                    // A leading dot is added if missing, so "txt" and ".txt" both match "a.TXT".
                    // Both sides are lower case.
                    if(file.getName().toLowerCase().endsWith(ending.startsWith(".") ? ending : "." + ending))//checks if the files name.endsWith "." and Variable "Ending
                    {
                        // A failed delete is neither printed nor counted.
                        if(file.delete())
                        {
                            System.out.println("Deleted File "+ file.getName());
                            deletedFiles++;
                        }
                    }
                }
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * This function should first ilterates throw all files,saved in the toDelete List, and than checks if the file length is 0, if is the file will be deleted
     * @param toDelete
     */
    static void deleteEmptyFiles(List<File> toDelete)
    {
        try
        {
            for (File file : toDelete)
            {
                if(file.isDirectory() && !Files.isSymbolicLink(file.toPath()))//checks if a file is a folder, not a link to one
                {
                    deleteEmptyFiles(Arrays.asList(file.listFiles()));//If yes reapeat to get all files over the whole Directory
                }else{
                    // length() is also 0 when the size can't be read.
                    if(file.length()==0)//checks if the file is empty
                    {
                        if(file.delete())
                        {
                            System.out.println("Deleted File "+ file.getName());
                            deletedFiles++;
                        }
                    }
                }
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * This function should first ilterates throw all files,saved in the toDelete List, and than checks if the Filename contesnt the Variable "contains, if is the file will be deleted
     * @param toDelete
     * @param contains
     */
    static void deleteFileNameContains(List<File> toDelete, String contains)
    {
        try
        {
            for (File file : toDelete)
            {
                if(file.isDirectory() && !Files.isSymbolicLink(file.toPath()))//checks if a file is a folder, not a link to one
                {
                    deleteFileNameContains(Arrays.asList(file.listFiles()), contains);//If yes repeat to get all files over the whole Directory
                }else{
                    if(file.getName().toLowerCase().contains(contains))//checks if the Filename contains the String
                    {
                        if(file.delete())
                        {
                            System.out.println("Deleted File "+ file.getName());
                            deletedFiles++;
                        }
                    }
                }
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
