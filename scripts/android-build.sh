#!/usr/bin/env bash
# Android steps of the Maven build (generate-sources), run from the project root:
#  1. copies src/main/java into target/sources, less the files and folders given in $1
#     (pom.xml's build.excluded: the files not yet in the build);
#  2. unpacks each AAR that maven-dependency-plugin copied to target/aar: its jars go into
#     target/classes, its res/ is made readable for aapt1;
#  3. runs Debian's aapt over the app's res and assets and the AARs' res: R.java into
#     target/generated-sources/r, the packaged resources into target/resources.ap_;
#  4. writes the library R classes (nested classes extending the app's R) and Robolectric's
#     com/android/tools/test_config.properties.
set -euo pipefail
PKG=com.happybirthdayvideomaker.birthday.video.maker.slideshow.music
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=target
GEN=$T/generated-sources/r

rm -rf "$T/sources"
mkdir -p "$T/sources" "$T/classes"
cp -a src/main/java/. "$T/sources/"
for path in ${1:-}; do
    rm -rf "$T/sources/$path"
done

mkdir -p "$T/aar-unpacked"
RES_ARGS=()
LIB_PACKAGES=()
for aar in "$T"/aar/*.aar; do
    [ -e "$aar" ] || continue
    dir="$T/aar-unpacked/$(basename "$aar" .aar)"
    if [ ! -e "$dir/.done" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
        done
        if [ -d "$dir/res" ]; then
            # aapt1 reads neither <id name=".."/> nor format on android: attrs, and wants @+id.
            find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i \
                -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
                -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
                -e 's/<attr format="[^"]*" \(name="android:[^"]*"\)/<attr \1/g' \
                -e 's/="@id\//="@+id\//g'
        fi
        touch "$dir/.done"
    fi
    [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        LIB_PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1):$dir/R.txt")
    fi
done

rm -rf "$GEN"
mkdir -p "$GEN" src/main/assets
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${RES_ARGS[@]}" -A src/main/assets \
    -J "$GEN" -F "$T/resources.ap_"

APP_R="$GEN/${PKG//.//}/R.java"
sed -i -e 's/public static final class /public static class /' -e 's/^public final class R /public class R /' "$APP_R"
for entry in "${LIB_PACKAGES[@]}"; do
    lib=${entry%%:*}
    rtxt=${entry#*:}
    [ "$lib" = "$PKG" ] && continue
    out="$GEN/${lib//.//}/R.java"
    mkdir -p "$(dirname "$out")"
    {
        echo "package $lib;"
        echo "public final class R {"
        for type in $(awk '{print $2}' "$rtxt" | sort -u); do
            echo "    public static final class $type extends $PKG.R.$type {}"
        done
        echo "}"
    } > "$out"
done

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=$PKG
PROPS
