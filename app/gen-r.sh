#!/usr/bin/env bash
# Makes the R classes and the binary resources with Debian's aapt (one run over the app's res and every AAR's
# res, the app's first), then the small R classes of the code's other R packages and of the AARs, which
# extend the app's R, and the test_config.properties that tells Robolectric where the manifest and apk are.
# Usage: gen-r.sh <target dir> [<R output dir>]
set -euo pipefail
target=$(readlink -f "$1")
root=$(readlink -f "$(dirname "$0")/..")
gen=${2:-$target/generated-sources/r}
libs=$root/android-libs/target/unpacked
app_pkg=com.pelnotro.learnbetterapp
rm -rf "$gen"; mkdir -p "$gen"
args=(-S "$root/src/main/res")
for d in "$libs"/*/; do [ -d "$d/res" ] && args+=(-S "$d/res"); done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_"
rfile="$gen/${app_pkg//.//}/R.java"
sed -i 's/public static final class /public static class /' "$rfile"
classes=$(grep -oE 'public static class [a-z_]+' "$rfile" | awk '{print $4}')
write_r() { # package
  local dir="$gen/${1//.//}"
  [ "$1" = "$app_pkg" ] && return 0
  mkdir -p "$dir"
  { echo "package $1;"; echo "public final class R {"
    for c in $classes; do echo "  public static final class $c extends $app_pkg.R.$c {}"; done
    echo "}"; } > "$dir/R.java"
}
for p in $(cat "$root/app/r-packages.txt"); do write_r "$p"; done
for d in "$libs"/*/; do
  if [ -s "$d/R.txt" ]; then
    write_r "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_pkg
PROPS
