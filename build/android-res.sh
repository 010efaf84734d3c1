#!/bin/sh
# Unpacks the AAR dependencies (classes onto the class paths, resources for aapt) and runs Debian's aapt
# to make R.java for the app, com.hikvision.common and each library with resources, plus resources.ap_.
# Called by Maven (exec-maven-plugin, generate-sources): $1 project dir, $2 target dir.
set -e
base=$1; target=$2
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res=""; pkgs="com.hikvision.common"
for aar in "$target"/aar/main/*.aar; do
    dir="$target/aar-x/$(basename "$aar" .aar)"
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
    if [ -d "$dir/res" ]; then
        # aapt v1 wants <item type="id"> where newer AARs write <id>.
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"[^/]*\/>/<item type="id" name="\1"\/>/g' {} +
        res="$res -S $dir/res"
    fi
    if [ -s "$dir/R.txt" ]; then
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
for aar in "$target"/aar/test/*.aar; do
    [ -f "$aar" ] || continue
    dir="$target/aar-x/test/$(basename "$aar" .aar)"
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/test-classes"
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" $res \
    --extra-packages "$pkgs" -J "$target/generated-sources/r" -F "$target/resources.ap_"
