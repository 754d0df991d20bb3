// Stands in for TouchEffects' touch-effect type (com.github.likaiyuan559:TouchEffects, aliases d_2,
// InflaterMode, ThemeMode), which no registry serves. NONE: inflated views get no touch effect.
package lib.config;

public enum SkinMode {
    NONE
}
