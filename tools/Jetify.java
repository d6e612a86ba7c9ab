/*
 * Rewrites each jar named on the command line in place. Every class entry is read with ASM, its
 * type names and support-library string constants are remapped by prefix, and the class is written
 * back; other entries are copied unchanged. LogisticsCenter also passes through registerRoutes,
 * which adds register calls to loadRouterMap. Output goes to a temporary file that replaces the
 * jar only once the whole archive is written.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Rewrites the support-library references of libraries built before AndroidX (SmartRefreshLayout,
 * ARouter and its route compiler) to their AndroidX classes, as Android builds do with Jetifier, and
 * registers the route classes in ARouter's LogisticsCenter.loadRouterMap as ARouter's register
 * plugin does in Android builds (the app has no dex for ARouter to scan). Usage: Jetify JAR...
 * (each jar is rewritten in place).
 */
public class Jetify {
    /**
     * Prefix pairs in slash form. The first prefix that matches wins, so a specific entry must
     * come before a broader one with the same start, as ViewPager does before
     * android/support/v4/view/.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    /** The route classes that arouter-compiler makes for arouter-api and for the app (module "app"). */
    static final String[] ROUTES = {
        "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
        "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
        "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // Example: android/support/v4/view/ViewCompat skips the ViewPager entry and
                // becomes androidx/core/view/ViewCompat; android/support/v4/app/FragmentActivity
                // also matches the Fragment prefix and becomes
                // androidx/fragment/app/FragmentActivity.
                for (String[] m : MAP) {
                    if (name.startsWith(m[0])) {
                        return m[1] + name.substring(m[0].length());
                    }
                }
                return name;
            }

            @Override
            public Object mapValue(Object value) {
                // Dotted string constants are converted to slash form, mapped and converted back,
                // so android.support.v4.content.FileProvider becomes
                // androidx.core.content.FileProvider; other values get the default handling.
                if (value instanceof String && ((String) value).startsWith("android.support.")) {
                    return map(((String) value).replace('.', '/')).replace('/', '.');
                }
                return super.mapValue(value);
            }
        };
        for (String jar : args) {
            Path in = Path.of(jar);
            Path out = Path.of(jar + ".tmp");
            // Both the zip and the output stream close before the move below; if any entry throws,
            // the move is skipped and the original jar is left as it was.
            try (ZipFile zip = new ZipFile(in.toFile());
                 ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(out))) {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    byte[] data;
                    try (InputStream is = zip.getInputStream(entry)) {
                        data = is.readAllBytes();
                    }
                    if (entry.getName().endsWith(".class")) {
                        ClassReader reader = new ClassReader(data);
                        // COMPUTE_MAXS recomputes max stack and locals, which the inserted pushes
                        // can raise; existing frames stay valid because the inserted code adds no
                        // branches.
                        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
                        ClassVisitor visitor = new ClassRemapper(writer, remapper);
                        if (entry.getName().equals("com/alibaba/android/arouter/core/LogisticsCenter.class")) {
                            // This wraps outside the remapper, so the route visitor sees the
                            // original names, and its inserted instructions then pass through
                            // remapping unchanged because they match no prefix.
                            visitor = registerRoutes(visitor);
                        }
                        reader.accept(visitor, 0);
                        data = writer.toByteArray();
                    }
                    zos.putNextEntry(new ZipEntry(entry.getName()));
                    zos.write(data);
                    zos.closeEntry();
                }
            }
            Files.move(out, in, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static ClassVisitor registerRoutes(ClassVisitor next) {
        return new ClassVisitor(Opcodes.ASM9, next) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exceptions);
                // Any method named loadRouterMap gets the wrapper, whatever its descriptor.
                if (!name.equals("loadRouterMap")) {
                    return mv;
                }
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        // Each plain void RETURN gets the full sequence, so a method with two
                        // returns registers the five routes on both paths. Each call pops the
                        // string it was given, leaving the stack as it was.
                        if (opcode == Opcodes.RETURN) {
                            for (String route : ROUTES) {
                                super.visitLdcInsn(route);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, "com/alibaba/android/arouter/core/LogisticsCenter",
                                        "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        // The original return is emitted after the inserted calls, so the
                        // registrations run before the method exits.
                        super.visitInsn(opcode);
                    }
                };
            }
        };
    }
}
